/*
 * Bridges the fusion-reporter callbacks to the Xiaomi game-center SDK and the game backend.
 * onCreate stores the Activity that login validation and exit use later. onInitPlugin posts an
 * init request and reports 1 on success or 2 on failure. onLogin runs the Xiaomi login; on code 0
 * it sends the uid and session id to the backend, whose reply becomes a LoginBean for the login
 * listener. onPay requires a stored uid, creates a backend order, then hands the order number and
 * product id to Xiaomi payment.
 */
package com.evrolix.gamesdk.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.evrolix.gamesdk.common.model.protocol.bean.LoginBean;
import com.evrolix.gamesdk.common.model.protocol.params.PayParams;
import com.evrolix.gamesdk.common.model.protocol.params.UserExtraParams;
import com.evrolix.gamesdk.common.network.request.AwHttpRequestClient;
import com.evrolix.gamesdk.common.network.request.AwResultHandler;
import com.evrolix.gamesdk.connect.AwLoginListener;
import com.evrolix.gamesdk.connect.AwSDKCallBack;
import com.evrolix.gamesdk.fusion.bean.AwFusionLoginBean;
import com.evrolix.gamesdk.fusion.bean.AwFusionpayBean;
import com.evrolix.gamesdk.ui.dialog.AwProgressDialogUtils;
import com.evrolix.gamesdk.utils.AwUtils;
import com.evrolix.gamesdk.utils.LogUtil;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.HashMap;

public class XiaoMiEventReporters implements iFusionReporter {
    /**
     * Static, so the account from the last successful login is shared across instances; it is
     * assigned only in the code-0 login branch.
     */
    private static MiAccountInfo accountInfo;
    private AwLoginListener mLoginListener;
    /**
     * Static and set only by onInitPlugin; onLogout dereferences it, so init must have run before
     * logout.
     */
    private static AwSDKCallBack mSdkListener;
    /**
     * Set only on Xiaomi login code 0. onPay treats null or empty as not logged in.
     */
    private String mUid;
    /**
     * Assigned only in onCreate; validateLogin's handler and onExit both depend on it.
     */
    private Activity mContext;

    @Override
    public void onAppCreate(Application application) {

    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        mContext = activity;
        LogUtil.e("xiaomi 渠道初始化");
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onInitPlugin(Activity activity, AwSDKCallBack listener) {
        mSdkListener = listener;
        LogUtil.e("xiaomi 渠道初始化");
        // The request body is empty. onStart shows the progress dialog, both outcomes hide it, and
        // the listener receives 1 on success or 2 on error.
        AwHttpRequestClient.sendPost("https://sdk.gamesdk.example/common/?ct=system&ac=fusionInit", "", Object.class, new AwResultHandler<Object>(activity) {
            @Override
            public void onSuccess(Object data) {
                AwProgressDialogUtils.getInstance().hideProgressDialog();
                LogUtil.e(data.toString());
                //初始化成功
                listener.onInitResult(1);

            }

            @Override
            public void onStart() {
                AwProgressDialogUtils.getInstance().showProgressDialog(activity, "初始化...");
            }

            @Override
            public void getError(int code, String error_msg) {
                AwProgressDialogUtils.getInstance().hideProgressDialog();
                //初始化失败
                listener.onInitResult(2);
            }
        });

    }

    @Override
    public void onLogin(Activity activity, AwLoginListener listener) {
        mLoginListener = listener;

        // onUserAgreed is called before every miLogin, so the agreement step always precedes the
        // login attempt.
        MiCommplatform.getInstance().onUserAgreed(activity);
        MiCommplatform.getInstance().miLogin(activity, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(final int code, MiAccountInfo miAccountInfo) {
                LogUtil.e("xiaomi 登录code:" + code + " data：" + miAccountInfo.toString());
                // -18006 warns against repeating the action, -12 means cancelled, -102 and any
                // unlisted code show failure toasts. Only 0 goes on to server validation; cancel and
                // failures also report loginFail, while -18006 leaves the running login to answer.
                switch (code) {
                    case -18006: {
                        AwUtils.showToast(activity, "正在执行，请不要重复操作!");

                        break;
                    }
                    case -12: {

                        AwUtils.showToast(activity, "取消登录");
                        mLoginListener.loginFail();

                        break;
                    }
                    case 0: {
                        LogUtil.e("xiaomi 登录成功 code::" + code + " data：" + miAccountInfo.toString());
                        // mUid is stored here, before the server check, so onPay's login guard
                        // depends only on this step.
                        mUid = miAccountInfo.getUid();
                        accountInfo = miAccountInfo;
                        // 登录成功后到服务器校验会话
                        validateLogin(mUid, accountInfo.getSessionId());
                        break;
                    }
                    case -102: {

                        AwUtils.showToast(activity, "登录失败");
                        mLoginListener.loginFail();

                        break;
                    }
                    default: {

                        AwUtils.showToast(activity, "登录失败,请联系客服！");
                        mLoginListener.loginFail();

                        break;
                    }
                }
            }
        });
    }

    /**
     * Posts uid and token as form fields. On success it builds a LoginBean and calls loginSuccess;
     * on error it calls loginFail. It needs mLoginListener from onLogin and mContext from
     * onCreate.
     */
    private void validateLogin(String openId, String token) {
        LogUtil.e("huawei 登录验证");
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("uid", openId);
        map.put("token", token);
        AwHttpRequestClient.sendPost("https://sdk.gamesdk.example/common/?ct=user&ac=fusionLogin", map, AwFusionLoginBean.class, new AwResultHandler<AwFusionLoginBean>(mContext) {
            @Override
            public void onSuccess(AwFusionLoginBean data) {
                AwProgressDialogUtils.getInstance().hideProgressDialog();

                LoginBean mLoginData = new LoginBean();
                mLoginData.setToken(data.getToken());
                // The backend's rid becomes the LoginBean uid; the Xiaomi uid is not passed on.
                mLoginData.setUid(data.getRid());
                mLoginData.setVsign(data.getVsign());
                mLoginData.setTime(data.getTime());
                mLoginData.setUserName(data.getUsername());
                mLoginData.setGame_model(data.getGame_model());
                mLoginListener.loginSuccess(mLoginData);

            }

            @Override
            public void onStart() {
                AwProgressDialogUtils.getInstance().showProgressDialog(mContext, "登录中...");
            }

            @Override
            public void getError(int code, String error_msg) {
                AwProgressDialogUtils.getInstance().hideProgressDialog();
                mLoginListener.loginFail();
            }
        });
    }


    @Override
    public void onPay(Activity activity, PayParams params) {
        LogUtil.e("xiaomi 渠道支付");
        // TextUtils.isEmpty covers both null and "", so payment is refused until a code-0 login
        // has happened.
        if (TextUtils.isEmpty(mUid)) {
            AwUtils.showToast(activity, "支付失败，请先行登录！");
            return;
        }
        toPay(activity, params);

    }

    private void toPay(Activity activity, PayParams params) {
        HashMap<String, String> map = new HashMap<String, String>();
        // rid comes from the caller's PayParams uid, not from the stored mUid. paytype is always
        // sent as an empty string, and price is taken from productAmount.
        map.put("rid", params.getUid());
        map.put("productid", params.getProductId());
        map.put("gamecno", params.getGameCno());
        map.put("roleid", params.getRoleId());
        map.put("rolename", params.getRoleName());
        map.put("serverid", params.getServerId());
        map.put("servername", params.getServerName());
        map.put("rolelevel", params.getRoleLevel());
        map.put("extradata", params.getExtraData());
        map.put("paytype", "");
        map.put("price", params.getProductAmount());
        map.put("productname", params.getProductName());

        AwHttpRequestClient.sendPost("https://sdk.gamesdk.example/common/?ct=pay&ac=fusionOrder", map, AwFusionpayBean.class, new AwResultHandler<AwFusionpayBean>(activity) {
            @Override
            public void onSuccess(AwFusionpayBean data) {
                AwProgressDialogUtils.getInstance().hideProgressDialog();
                // Attaches the caller's extra data to the order response before passing it to
                // Xiaomi payment.
                data.setExt(params.getExtraData());
                xiaomiPay(activity, data);
            }

            @Override
            public void onStart() {
                AwProgressDialogUtils.getInstance().showProgressDialog(activity, "创建订单..");
            }

            // On an order error the dialog is hidden and the player is told why.
            @Override
            public void getError(int code, String error_msg) {
                AwProgressDialogUtils.getInstance().hideProgressDialog();
                AwUtils.showToast(activity, "创建订单失败：" + error_msg);
            }
        });

    }

    private void xiaomiPay(Activity activity, AwFusionpayBean params) {
        MiBuyInfo miBuyInfo = new MiBuyInfo();
        // The backend order number becomes the Xiaomi CP order id, which ties the Xiaomi payment
        // to the order created in toPay.
        miBuyInfo.setCpOrderId(params.getCno());
        miBuyInfo.setProductCode(params.getProductid());
        miBuyInfo.setCount(1); //商品数量（非游戏币数量）
        MiCommplatform.getInstance().miUniPay(activity, miBuyInfo, new OnPayProcessListener() {

            @Override
            public void finishPayProcess(int code) {
                // Only code 0 gets feedback (a success toast); every other result code is ignored.
                switch (code) {
                    case 0://支付成功
                        AwUtils.showToast(activity, "支付成功");
                        break;
                }
            }

        });

    }

    @Override
    public void onSubmitExtend(UserExtraParams params) {

    }

    @Override
    public void onLogout(Activity activity) {
        // Always reports 9 through the static listener and makes no Xiaomi call.
        mSdkListener.onLogoutResult(9);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onNewIntent(Intent newIntent) {

    }

    @Override
    public void onExit() {
        // Uses the Activity stored by onCreate. Code 10001 ends the process through
        // System.exit(0); any other code returns without action, so the game keeps running.
        MiCommplatform.getInstance().miAppExit(mContext,new OnExitListner() {

            @Override
            public void onExit(int code) {
                if (code == 10001) {
                    // 确认退出时结束当前进程
                    System.exit(0);
                }
            }
        });

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onBackPressed() {

    }
}
