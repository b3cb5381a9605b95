/*
 * Holds process-wide SDK values as static fields. Some are fixed string keys and integer request
 * codes. The rest are mutable state that any class can read or overwrite, such as the current
 * Activity, the user id, the auto token and the plugin-init flags. Each mutable field keeps
 * whatever value was last assigned for as long as the process lives.
 */
package com.evrolix.gamesdk.constant;

import android.app.Activity;

import com.evrolix.gamesdk.common.model.protocol.bean.TokenInfo;

public class AwSdkConstant {
    public static final String AW_DEVICE_INFO = "aw_device_info";
    public static final String AW_AD_FIRST_ACTIVE = "aw_ad_first_active";
    public static final String AW_ANDROID_MAC = "aw_android_mac";
    public static final String AW_ANDROID_MAC_TIME = "aw_android_mac_time";
    public static final String AW_OAID = "aw_oaid";
    public static final String AW_ANDROID_ID = "aw_android_id";
    public static final String AW_CHANGE_ADID = "aw_change_adid";
    public static final String AW_ACCOUNT = "account";
    public static final String AW_PASSWORD = "password";
    public static String REFERER="";
    /**
     * Shared reference to the current Activity that context() returns unchanged. It is null until
     * some code assigns it, and it keeps pointing at that Activity until it is replaced.
     */
    public static Activity context;
    public static Activity context(){
        return context;
    }
    /**
     * Null until assigned, because it has no initializer.
     */
    public static String UID ;
    public static boolean isPluginInit = false;
    public static boolean isAdPluginInit = false;
    public static boolean isJLAdPluginInit = false;
    public static boolean isFusionPluginInit = false;
    public static String H5URL;
    public static final String AW_AUTO_TOKEN = "auto_token";
    public static String AUTO_TOKEN;
    public static final String AW_IS_ACCOUNT_LOGIN = "aw_is_account_login";
    public static final String AW_IS_SIMULATION = "aw_is_simulation";
    public static final String AW_ACCOUNT_READ_USER_AGREEMENT = "aw_account_read_user_agreement";
    public static final String AW_HAS_READ_USER_AGREEMENT = "aw_has_read_user_agreement";
    public final static String AW_XML = "aw_xml";

    public final static int REQUEST_PERMISSION_BELOW_29 = 1915;

    public final static int PAY_WEB_SUCCESS_REQUEST = 1916;

    /**
     * cid, aid and tcid all start as "1". Because they are plain static strings, any assignment
     * replaces the default for every reader in the process.
     */
    public static String cid = "1";
    public static String aid = "1";
    public static String tcid = "1";

    /**
     * Like needFcm, SDK_VER and isPay, this field defaults to 0 (false for booleans) until
     * something sets it.
     */
    public static int needBind;

    public static int needFcm;

    public static boolean AWIsBindPhone = false;

    public static int SDK_VER;

    public static boolean isPay;

    /**
     * Created eagerly, so readers get a non-null TokenInfo unless a caller assigns null.
     */
    public static TokenInfo tokenInfo = new TokenInfo();
}
