/*
 * Logs in by token for one login type. onPrepare reads a token and a platform value from the
 * extras that handle stored and sends them to autoLogin. On success the result is cached in user
 * and saved only when the SDK settings allow it. loginByName refreshes a session with the cached
 * or queried account, like the other handler's version but with no EventLogger calls. Failures
 * normally close the prepare phase, but one login-type and error-code pair leaves it open.
 */
package account.login.ui;

import android.os.Bundle;
import app.config.BytesHelper;
import sp.account.sdk.SdkManager;
import sdk.login.callback.AbstractLoginHandler;
import sdk.login.callback.ContextSource;
import sdk.login.callback.LoginListener;
import sdk.account.lib.core.model.AccountRecord;
import app.accounts.AccountHelper;
import sp.is9.eu.request.core.RequestCallback;

public class TokenLogin extends AbstractLoginHandler{
    /**
     * Set by handle before the base handler runs; onPrepare reads the token and platform from it.
     */
    public Bundle extras;
    /**
     * Written by autoLogin on success and read by loginByName, which queries AccountHelper only
     * while it is still null.
     */
    public AccountRecord user;
    public TokenLogin(ContextSource contextSource, int loginType) {
        super(contextSource, loginType);
    }

    @Override
    public void onPrepare(LoginListener listener) {
        if (listener != null){
            listener.onPrePrepare(loginType);
        }
        if (extras == null) {
            if (listener != null) {
                listener.onPrepareFinish();
            }
        } else {
            String token = extras.getString(BytesHelper.decode(new byte[]{}, new byte[]{}));
            String platform = extras.getString(BytesHelper.decode(new byte[]{}, new byte[]{}));
            AccountClient client = new AccountClient(contextSource.getContext());
            client.autoLogin(token, loginType, BytesHelper.decode(new byte[]{}, new byte[]{}), platform, new RequestCallback<AccountRecord>() {
                @Override
                public void onStart() {
                    if (null != listener) {
                        listener.onPreLogin(loginType);
                    }
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onSuccess(AccountRecord accountRecord) {
                    user = accountRecord;
                    // The save depends on a global SDK setting, not on a per-call flag as in
                    // loginByName.
                    if (SdkManager.getSettings().isSaveAccountEnabled()) {
                        accountRecord.save(contextSource.getContext(), accountRecord);
                    }
                    if (null != listener) {
                        listener.onPrepareFinish();
                        listener.onLoginSuccess(accountRecord);
                    }
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    // Only the exact pair skips the finish: type 7 with code 500, or type 3 with
                    // code 40004, still gets onPrepareFinish and then onLoginFailed.
                    if (null != listener) {
                        // login type 7 with error 40004 keeps the prepare state open
                        if (loginType != 7 || errorCode != 40004){
                            listener.onPrepareFinish();
                        }
                        listener.onLoginFailed(errorCode, errorMessage);
                    }
                }
            });
        }
    }

    @Override
    public void login(String str, LoginListener observer) {
        loginByName(str, false, observer);
    }

    /**
     * Does the same work as the other handler's loginByName but logs no event on start and reports
     * no error to EventLogger.
     */
    public void loginByName(String str, final boolean isSave, final LoginListener listener){
        if (listener != null){
            listener.onPrePrepare(loginType);
        }
        if (user == null) {
            user = AccountHelper.queryAccount(contextSource.getContext());
        }

        AccountClient client = new AccountClient(contextSource.getContext());
        client.refreshSession(user, str, isSave, loginType, new RequestCallback<AccountRecord>() {
            @Override
            public void onStart() {
                if (null != listener) {
                    listener.onPreLogin(loginType);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(AccountRecord accountRecord) {
                // As in login(), isSave false leads to a local save, so login() always saves on
                // success.
                if (!isSave) {
                    accountRecord.save(contextSource.getContext(), accountRecord);
                }
                if (null != listener) {
                    listener.onPrepareFinish();
                    listener.onLoginSuccess(accountRecord);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (null != listener) {
                    listener.onPrepareFinish();
                    listener.onLoginFailed(errorCode, errorMessage);
                }
            }
        });
    }

    @Override
    public void handle(Bundle extras, LoginListener listener) {
        // Storing extras first means onPrepare finds the token bundle if it runs during or after
        // the base handling.
        this.extras = extras;
        super.handle(extras, listener);
    }
}
