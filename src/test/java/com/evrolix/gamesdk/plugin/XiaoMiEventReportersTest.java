/*
 * Checks each plug-in job by the text ExampleHost prints while the job and the following settle
 * run. setUp starts FusionBackend on a free local port and points aw.sdk.url at it, so backend
 * requests go there; tearDown stops it and resets the mi.* properties and MiCommplatform.paid that
 * single tests change.
 */
package com.evrolix.gamesdk.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;

import com.evrolix.gamesdk.common.model.protocol.params.PayParams;
import com.sun.net.httpserver.HttpServer;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import gamebackend.FusionBackend;

/**
 * Each job through the example host, whose printed lines are what came back.
 */
@RunWith(RobolectricTestRunner.class)
public class XiaoMiEventReportersTest {
    private final ExampleHost host = new ExampleHost();
    private HttpServer backend;
    private Activity activity;
    private XiaoMiEventReporters reporter;

    @Before
    public void setUp() throws Exception {
        backend = FusionBackend.start(0);
        System.setProperty("aw.sdk.url", "http://127.0.0.1:" + backend.getAddress().getPort());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        reporter = new XiaoMiEventReporters();
        reporter.onCreate(activity, null);
    }

    @After
    public void tearDown() {
        backend.stop(0);
        System.clearProperty("mi.uid");
        System.clearProperty("mi.loginCode");
        MiCommplatform.paid = false;
    }

    private String run(Runnable job) throws InterruptedException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            job.run();
            host.settle();
        } finally {
            System.setOut(console);
        }
        return out.toString();
    }

    @Test
    public void initShowsProgressThenReportsOneOrTwoWithoutBackend() throws Exception {
        assertEquals("初始化结果: 1\n", run(() -> {
            reporter.onInitPlugin(activity, host);
            // Checked inside the job, before settle, while the init request is still running.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        }));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Sends requests to port 1, where the test expects the connection to fail, so init reports
        // 2 instead of 1.
        System.setProperty("aw.sdk.url", "http://127.0.0.1:1");
        assertEquals("初始化结果: 2\n", run(() -> reporter.onInitPlugin(activity, host)));
    }

    @Test
    public void loginHandsOnTheBackendsRid() throws Exception {
        String out = run(() -> reporter.onLogin(activity, host));
        // The backend answers rid "r" plus the Xiaomi uid, 10001 by default, and username mi_ plus
        // that uid, so uid=r10001 shows the host receives the rid.
        assertTrue(out, out.matches("登录成功: uid=r10001 token=\\w+ vsign=\\w+ time=\\d+ userName=mi_10001 game_model=1\n"));
    }

    @Test
    public void loginFailsOnRefusalAndCancel() throws Exception {
        System.setProperty("mi.uid", "");
        assertEquals("登录失败\n", run(() -> reporter.onLogin(activity, host)));
        // A non-zero mi.loginCode makes miLogin report that code with a null uid; for -12 the
        // failure is expected to add the toast 取消登录 (cancel login).
        System.setProperty("mi.loginCode", "-12");
        assertEquals("登录失败\ntoast: 取消登录\n", run(() -> reporter.onLogin(activity, host)));
    }

    @Test
    public void payNeedsLoginThenReachesXiaomiWithTheOrder() throws Exception {
        PayParams params = new PayParams();
        params.setUid("r10001");
        // The space and ampersand check that the product id survives the request and reaches the
        // Xiaomi order unchanged.
        params.setProductId("gem 60&x=1");
        params.setProductAmount("6.00");
        assertEquals("toast: 支付失败，请先行登录！\n", run(() -> reporter.onPay(activity, params)));
        run(() -> reporter.onLogin(activity, host));
        String out = run(() -> reporter.onPay(activity, params));
        assertTrue(out, out.matches("小米支付: 订单号 XM\\d+，商品 gem 60&x=1，数量 1\n"));
        // Unpaid, the Xiaomi payment answers -18004 and no toast is expected; paid, it answers 0
        // and a success toast should follow.
        MiCommplatform.paid = true;
        assertTrue(run(() -> reporter.onPay(activity, params)).endsWith("toast: 支付成功\n"));
    }

    @Test
    public void logoutReportsNineOnTheInitCallback() throws Exception {
        run(() -> reporter.onInitPlugin(activity, host));
        // Init comes first because logout, having no listener of its own, is expected to report 9
        // through the init callback.
        assertEquals("登出结果: 9\n", run(() -> reporter.onLogout(activity)));
    }

    @Test
    public void exitShowsTheDialogOnTheActivityAndKeepsRunning() throws Exception {
        assertEquals("小米退出: 答复 10000\n", run(reporter::onExit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity, ((ContextWrapper) dialog.getContext()).getBaseContext());
    }
}
