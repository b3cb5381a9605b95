/*
 * Shows a short toast; the calling thread needs a Looper, such as the UI thread.
 */
package com.evrolix.gamesdk.utils;

import android.app.Activity;
import android.widget.Toast;

public class AwUtils {
    public static void showToast(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
