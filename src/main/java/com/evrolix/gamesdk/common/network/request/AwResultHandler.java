package com.evrolix.gamesdk.common.network.request;

import android.app.Activity;

/**
 * Receives one backend answer: onStart on the caller's thread, the others on the Activity's UI thread.
 */
public abstract class AwResultHandler<T> {
    final Activity activity;

    public AwResultHandler(Activity activity) {
        this.activity = activity;
    }

    public abstract void onStart();

    public abstract void onSuccess(T data);

    public abstract void getError(int code, String error_msg);
}
