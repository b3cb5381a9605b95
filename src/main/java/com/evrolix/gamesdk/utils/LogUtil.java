/*
 * Writes error-level messages to the Android log under one fixed tag.
 */
package com.evrolix.gamesdk.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "AwSdk";

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
