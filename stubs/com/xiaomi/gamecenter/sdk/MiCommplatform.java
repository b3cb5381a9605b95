// Stand-in for the Xiaomi game-center SDK (sign-in and billing service, not rebuilt): it answers at
// once, from the system properties mi.*, what its screens would have asked the player.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.AlertDialog;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

public class MiCommplatform {
    private static final MiCommplatform INSTANCE = new MiCommplatform();
    /** Payment answers unpaid unless a test sets this. */
    public static boolean paid = false;

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    public void onUserAgreed(Activity activity) {
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        int code = Integer.getInteger("mi.loginCode", 0);
        listener.finishLoginProcess(code, code != 0 ? new MiAccountInfo(null, null)
                : new MiAccountInfo(System.getProperty("mi.uid", "10001"), UUID.randomUUID().toString()));
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        System.out.println("小米支付: " + buyInfo);
        listener.finishPayProcess(paid ? 0 : -18004);
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        new AlertDialog.Builder(activity).setMessage("确定退出游戏吗？").show();
        int code = Integer.getInteger("mi.exitCode", 10000);
        System.out.println("小米退出: 答复 " + code);
        listener.onExit(code);
    }
}
