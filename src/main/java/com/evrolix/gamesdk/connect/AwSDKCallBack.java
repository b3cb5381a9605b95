package com.evrolix.gamesdk.connect;

/**
 * Handed in by the host: receives the plug-in's init and logout results.
 */
public interface AwSDKCallBack {
    void onInitResult(int code);

    void onLogoutResult(int code);
}
