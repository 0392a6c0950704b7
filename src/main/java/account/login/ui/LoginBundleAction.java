/*
 * Turns a bundle into an account login. It reads one string under a key from BytesHelper and sends
 * it as the username to AccountClient.loginWithAccount with a BytesHelper password, relaying the
 * callback to the LoginListener. The listener hears onPrePrepare first. A null bundle ends with
 * onPrepareFinish; otherwise the listener gets onPreLogin at start and then onLoginSuccess or
 * onLoginFailed. Unlike RefreshTokenAction, onPrepareFinish is not sent after the request.
 */
package account.login.ui;

import android.os.Bundle;

import app.config.BytesHelper;
import app.events.EventLogger;
import sdk.login.callback.AbstractLoginHandler;
import sdk.login.callback.ContextSource;
import sdk.login.callback.LoginListener;
import sdk.account.lib.core.model.AccountRecord;
import sp.is9.eu.request.core.RequestCallback;

/**
 * 解析Bundle参数并执行登录
 * 该类用于从传入的Bundle中提取Token，并通过AccountClient发起登录请求，
 * 登录成功后保存账号信息并回调监听器。
 *
 * @see AbstractLoginHandler
 * @see AccountClient
 * @see AccountRecord
 */
public class LoginBundleAction extends AbstractLoginHandler {

    /**
     * 构造函数：创建解析Bundle登录Action
     *
     * @param contextSource 上下文源，提供Context
     * @param loginType 登录类型
     */
    public LoginBundleAction(ContextSource contextSource, int loginType) {
        super(contextSource, loginType);
    }

    /**
     * 准备阶段：空实现
     *
     * @param listener 登录监听器，可为null
     */
    @Override
    public void onPrepare(LoginListener listener) {
    }

    /**
     * 处理登录：从Bundle中提取Token并调用AccountClient进行登录请求
     *
     * @param bundle 包含登录凭证的Bundle，为null时结束准备并返回
     * @param listener 登录监听器，用于接收登录成功或失败回调
     */
    @Override
    public void handle(Bundle bundle, final LoginListener listener) {
        if (listener != null) {
            listener.onPrePrepare(loginType);
        }

        if (bundle == null) {
            if (listener != null) {
                listener.onPrepareFinish();
            }
            return;
        }

        EventLogger.INSTANCE.logEvent(loginType);
        // getString may return null; a null or empty value makes loginWithAccount call onError
        // with -4113 at once, so the listener gets onLoginFailed(-101) without a network request.
        String token = bundle.getString(BytesHelper.concat(new byte[]{}, new byte[]{}));
        AccountClient accountClient = new AccountClient(contextSource.getContext());
        accountClient.loginWithAccount(token, BytesHelper.concat(new byte[]{}, new byte[]{}), new RequestCallback<AccountRecord>() {
            /**
             * 登录失败回调
             *
             * @param errorCode 错误码
             * @param msg 错误信息
             */
            @Override
            public void onError(int errorCode, String msg) {
                // Every failure reaches the listener as -101; the original errorCode only decides
                // whether the failure is reported below.
                if (listener != null) {
                    listener.onLoginFailed(-101, msg);
                }
                // 错误码为-100时上报错误
                if (errorCode == -100) {
                    EventLogger.INSTANCE.reportError(loginType, errorCode, msg);
                }
            }

            /**
             * 登录开始回调：通知监听器发起预登录
             */
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onPreLogin(loginType);
                }
            }

            /**
             * 登录成功回调：保存账户信息并通知监听器
             *
             * @param data 登录返回的账户记录数据
             */
            @Override
            public void onSuccess(AccountRecord data) {
                // The record is saved before the listener is told, and it is saved even when the
                // listener is null.
                data.save(contextSource.getContext(), data);
                if (listener != null) {
                    listener.onLoginSuccess(data);
                }
            }

            /**
             * 请求完成回调：空实现
             */
            @Override
            public void onComplete() {
            }
        });
    }
}
