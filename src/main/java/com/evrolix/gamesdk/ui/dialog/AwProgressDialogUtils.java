/*
 * Keeps at most one ProgressDialog in a process-wide singleton: show dismisses any current dialog
 * before making a new one, and hide drops the reference, so a second hide does nothing.
 */
package com.evrolix.gamesdk.ui.dialog;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * One progress dialog at a time, shown while a backend request runs.
 */
public class AwProgressDialogUtils {
    private static final AwProgressDialogUtils INSTANCE = new AwProgressDialogUtils();
    private ProgressDialog mDialog;

    public static AwProgressDialogUtils getInstance() {
        return INSTANCE;
    }

    public void showProgressDialog(Activity activity, String message) {
        hideProgressDialog();
        mDialog = new ProgressDialog(activity);
        mDialog.setMessage(message);
        // Not cancelable, so the player can't dismiss it with the back key.
        mDialog.setCancelable(false);
        mDialog.show();
    }

    public void hideProgressDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
