/*
 * Describes the parameters a login method supplies, with defaults for saving accounts and for the
 * session token key.
 */
package sdk.login.callback;

import android.os.Bundle;

import app.config.BytesHelper;

/**
 * 登录方式所需的登录参数
 */
public interface LoginParams {

    static boolean initStrings() {
        BytesHelper.concat(new byte[]{},
                new byte[]{});
        BytesHelper.concat(new byte[]{}, new byte[]{});
        BytesHelper.concat(new byte[]{}, new byte[]{});
        return true;
    }

    /**
     * Interface fields are static and final, so initStrings runs once when LoginParams is
     * initialized.
     */
    boolean STRINGS_INITIALIZED = initStrings();

    /**
     * 是否可用的登录方式
     */
    boolean isEnabled();

    String getAppId();

    String getToken();


    String getScheme();

    String getChannel();

    String getNonce();

    String getSecret();

    int[] getCodes();


    Bundle getBundle();

    /**
     * 登录成功后是否保存账号
     */
    default boolean isSaveAccountEnabled() {
        return true;
    }

    /**
     * 没有 token 时读取会话所用的键
     */
    default String getTokenKey() {
        return null;
    }

}
