/*
 * Drives a XiaoMiEventReporters through a game's order on a Robolectric Activity, calling settle
 * after each asynchronous job so background answers land before the next call. Being both
 * AwSDKCallBack and AwLoginListener, it prints every result, and the uid from loginSuccess feeds
 * the payment.
 */
package com.evrolix.gamesdk.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;

import com.evrolix.gamesdk.common.model.protocol.bean.LoginBean;
import com.evrolix.gamesdk.common.model.protocol.params.PayParams;
import com.evrolix.gamesdk.connect.AwLoginListener;
import com.evrolix.gamesdk.connect.AwSDKCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The example host: does the host SDK's part for each job, in a game's order, and prints what
 * comes back. Not a test: run it with -Dtest=ExampleHost (README).
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost implements AwSDKCallBack, AwLoginListener {
    private String loginUid;
    private int toasts;

    @Test
    public void run() throws Exception {
        // setup() takes the Activity through create, start and resume, so dialogs and toasts can
        // attach to it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XiaoMiEventReporters reporter = new XiaoMiEventReporters();
        reporter.onCreate(activity, null);
        reporter.onInitPlugin(activity, this);
        settle();
        reporter.onLogin(activity, this);
        settle();
        PayParams params = new PayParams();
        // Stays null if login failed, because only loginSuccess sets loginUid.
        params.setUid(loginUid);
        params.setProductId(System.getProperty("pay.productId", "gem60"));
        params.setProductName(System.getProperty("pay.productName", "60钻石"));
        params.setProductAmount(System.getProperty("pay.amount", "6.00"));
        reporter.onPay(activity, params);
        settle();
        reporter.onLogout(activity);
        settle();
        // No settle follows, so the last line prints right after onExit returns, even with the
        // exit dialog still open.
        reporter.onExit();
        System.out.println("游戏继续运行");
    }

    /**
     * Idles the main looper until no progress dialog shows (ten seconds at most), printing a new toast.
     */
    void settle() throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            // Each round runs the tasks queued on the main looper, including the UI-thread answers
            // posted from AwHttpRequestClient's worker thread.
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Any other dialog, such as an AlertDialog, or none at all ends the wait at once.
            if (!(dialog instanceof ProgressDialog && dialog.isShowing())) {
                break;
            }
            Thread.sleep(10);
        }
        // Comparing with the last count seen prints each new toast once; if several arrived since,
        // only the latest text shows.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    @Override
    public void onInitResult(int code) {
        System.out.println("初始化结果: " + code);
    }

    @Override
    public void onLogoutResult(int code) {
        System.out.println("登出结果: " + code);
    }

    @Override
    public void loginSuccess(LoginBean bean) {
        loginUid = bean.getUid();
        System.out.println("登录成功: uid=" + bean.getUid() + " token=" + bean.getToken() + " vsign=" + bean.getVsign()
                + " time=" + bean.getTime() + " userName=" + bean.getUserName() + " game_model=" + bean.getGame_model());
    }

    @Override
    public void loginFail() {
        System.out.println("登录失败");
    }
}
