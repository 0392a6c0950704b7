/*
 * Defines the login handler contract and a Factory that picks an implementation by loginType.
 * create wraps the Context in a ContextSource. createFor then rejects codes that
 * SdkHelper.containsCode does not accept and maps the rest to handler classes, each given the same
 * ContextSource and loginType.
 */
package sdk.login.callback;

import android.content.Context;
import android.os.Bundle;

import app.config.BytesHelper;

import sp.is9.eu.eu.error.ApiException;
import account.login.ui.DirectLoginHandler;
import account.login.ui.QueuedLoginAction;
import account.login.ui.RefreshTokenAction;
import account.login.ui.SessionLogin;
import account.login.ui.LoginBundleAction;
import account.login.ui.TokenLogin;
import account.login.ui.AccountLogin;
import account.login.ui.VerifyTokenLogin;
import app.events.SdkHelper;

/**
 * 登录处理类
 */
public interface LoginHandler {

    void prepare(LoginListener listener);

    void handle(Bundle bundle, LoginListener listener);

    void login(String uid, LoginListener listener);

    class Factory {

        /**
         * 登录方式为 11 时使用普通 Context，其余登录方式要求传递 Activity 类型
         */
        public static LoginHandler create(Context context, int loginType) throws ApiException {
            // The Context is wrapped before the code is validated. So create(appContext, 15) with
            // a non-Activity Context throws ClassCastException, not ApiException, while
            // create(activity, 9) yields a VerifyTokenLogin.
            ContextSource contextSource = loginType == 11 ? new ContextHolder(context) : new ActivityContextHolder(context);
            return createFor(contextSource, loginType);
        }

        /**
         * 不支持的登录方式抛出异常，没有对应处理类时返回 null
         */
        public static LoginHandler createFor(ContextSource contextSource, int loginType) throws ApiException {

            if (!SdkHelper.containsCode(loginType)) {
                // The rejected loginType itself becomes the exception's code.
                throw new ApiException(loginType, BytesHelper.concat(new byte[]{}, new byte[]{}));
            }
            switch (loginType) {
                case 3:
                    return new LoginBundleAction(contextSource, loginType);
                case 7:
                    return new TokenLogin(contextSource, loginType);
                case 8:
                    return new AccountLogin(contextSource, loginType);
                case 9:
                    return new VerifyTokenLogin(contextSource, loginType);
                case 11:
                    return new QueuedLoginAction(contextSource, loginType);
                case 12:
                    return new RefreshTokenAction(contextSource, loginType);
                case 14:
                    return new SessionLogin(contextSource, loginType);
                case 15:
                    return new DirectLoginHandler(contextSource, loginType);
            }

            // A code that passes containsCode but has no case here returns null, so callers must
            // check the result.
            return null;
        }
    }

}
