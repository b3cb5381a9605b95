/*
 * Declares what a channel plug-in receives from the host: Android lifecycle calls passed on from
 * the Application and Activity, and the jobs init, login, pay, extra-data submission, logout and
 * exit.
 */
package com.evrolix.gamesdk.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.evrolix.gamesdk.common.model.protocol.params.PayParams;
import com.evrolix.gamesdk.common.model.protocol.params.UserExtraParams;
import com.evrolix.gamesdk.connect.AwLoginListener;
import com.evrolix.gamesdk.connect.AwSDKCallBack;

/**
 * The callbacks that the host SDK's fusion layer makes on a channel plug-in.
 */
public interface iFusionReporter {
    void onAppCreate(Application application);

    void onCreate(Activity activity, Bundle savedInstanceState);

    void onPause();

    void onResume();

    /**
     * onLogout takes no listener, so in these declarations AwSDKCallBack's onLogoutResult, given
     * here, is its only way to report back.
     */
    void onInitPlugin(Activity activity, AwSDKCallBack listener);

    void onLogin(Activity activity, AwLoginListener listener);

    void onPay(Activity activity, PayParams params);

    void onSubmitExtend(UserExtraParams params);

    void onLogout(Activity activity);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onNewIntent(Intent newIntent);

    void onExit();

    void onDestroy();

    void onStop();

    void onStart();

    void onRestart();

    void onBackPressed();
}
