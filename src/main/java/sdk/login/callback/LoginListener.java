/*
 * Receives login progress in order: onPrePrepare, onPreLogin when the request starts, then a
 * result.
 */
package sdk.login.callback;

import sdk.account.lib.core.model.AccountRecord;

/**
 * 登录事件的接口回调，包括预处理和真正登录操作
 */
public interface LoginListener {

    /**
     * 预处理开始时调用，loginType 为登录方式
     */
    void onPrePrepare(int loginType);

    /**
     * 预处理结束后回调
     */
    void onPrepareFinish();

    /**
     * 真正开始登录请求时回调
     */
    void onPreLogin(int loginType);

    void onLoginSuccess(AccountRecord result);

    /**
     * loginFrom carries an error code: -1 from DirectLoginHandler, or the server's own code from
     * VerifyTokenLogin.
     */
    void onLoginFailed(int loginFrom, String msg);

}
