/*
 * Runs logins for one login type through three AccountClient requests: a session refresh for a
 * stored account record, a token login, and a phone-and-code bind. handle stores the extras
 * bundle, and onPrepare reads it to choose a path: phone and code when a phone is present,
 * otherwise the token when one is present. Every request callback sends onPreLogin when it starts,
 * then onPrepareFinish followed by either onLoginSuccess or onLoginFailed. The user field is
 * shared across calls: the refresh path reads it, and a successful bind replaces it. Events and
 * errors go to EventLogger along the way.
 */
package account.login.ui;

import android.os.Bundle;
import android.text.TextUtils;
import app.config.BytesHelper;
import sdk.login.callback.AbstractLoginHandler;
import sdk.login.callback.ContextSource;
import sdk.login.callback.LoginListener;
import sdk.account.lib.core.model.AccountRecord;
import app.events.EventLogger;
import app.accounts.AccountHelper;
import sp.is9.eu.request.core.RequestCallback;

public class AccountLogin extends AbstractLoginHandler {
    /**
     * Bundle set by handle and read by onPrepare; while it is null, onPrepare only opens and
     * closes the prepare phase.
     */
    public Bundle extras;
    /**
     * Account passed to refreshSession; filled from AccountHelper.queryAccount on first need and
     * replaced by the result of a successful bind in loginWithCode.
     */
    public AccountRecord user;
    public AccountLogin(ContextSource contextSource, int loginType) {
        super(contextSource, loginType);
    }

    @Override
    public void login(String str, LoginListener observer) {
        // Always passes isSave false, so a successful refresh is always written locally by the
        // save branch in onSuccess.
        loginByName(str, false, observer);
    }

    public void loginByName(String str, final boolean isSave, final LoginListener observer){
        if (observer != null){
            observer.onPrePrepare(this.loginType);
        }
        EventLogger.INSTANCE.logEvent(loginType);
        // The query runs only while user is null, so later calls reuse the cached record,
        // including one set by loginWithCode.
        if (user == null) {
            user = AccountHelper.queryAccount(contextSource.getContext());
        }

        AccountClient client = new AccountClient(contextSource.getContext());
        client.refreshSession(user, str, isSave, loginType, new RequestCallback<AccountRecord>() {
            @Override
            public void onStart() {
                if (null != observer) {
                    observer.onPreLogin(loginType);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(AccountRecord accountRecord) {
                // The record is saved only when isSave is false: login() saves every time, and a
                // caller passing true skips the local write.
                if (!isSave) {
                    accountRecord.save(contextSource.getContext(), accountRecord);
                }
                if (null != observer) {
                    // onPrepareFinish always comes before the result callback, so the listener
                    // closes its prepare state before it handles success or failure.
                    observer.onPrepareFinish();
                    observer.onLoginSuccess(accountRecord);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // The error is logged before the listener is told, so it is recorded even when
                // observer is null.
                EventLogger.INSTANCE.reportError(loginType, errorCode, errorMessage);
                if (null != observer) {
                    observer.onPrepareFinish();
                    observer.onLoginFailed(errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * Unlike loginByName, this sends no onPrePrepare itself; when onPrepare calls it, onPrepare
     * has already sent that notice.
     */
    public final void loginByToken(String str, final boolean isSave, final LoginListener observer){
        EventLogger.INSTANCE.logEvent(loginType);
        AccountClient client = new AccountClient(contextSource.getContext());
        client.loginWithFlag(str, isSave, loginType, BytesHelper.decode(new byte[]{}, new byte[]{}), new RequestCallback<AccountRecord>() {
            @Override
            public void onStart() {
                if (null != observer) {
                    observer.onPreLogin(loginType);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(AccountRecord accountRecord) {
                if (!isSave) {
                    accountRecord.save(contextSource.getContext(), accountRecord);
                }
                if (null != observer) {
                    observer.onPrepareFinish();
                    observer.onLoginSuccess(accountRecord);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                EventLogger.INSTANCE.reportError(loginType, errorCode, errorMessage);
                if (null != observer) {
                    observer.onPrepareFinish();
                    observer.onLoginFailed(errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * Sends a three-entry event bundle before the bind request and a separate four-entry bundle
     * when the request succeeds or fails, so each attempt logs a start event and an outcome event.
     */
    public final void loginWithCode(String phone, String code, final LoginListener listener) {
        Bundle actionParam = new Bundle();
        actionParam.putString(BytesHelper.decode(new byte[]{}, new byte[]{}),
                BytesHelper.decode(new byte[]{}, new byte[]{}));
        actionParam.putString(BytesHelper.decode(new byte[]{}, new byte[]{}),
                BytesHelper.decode(new byte[]{}, new byte[]{}));
        actionParam.putString(BytesHelper.decode(new byte[]{}, new byte[]{}),
                BytesHelper.decode(new byte[]{}, new byte[]{}));
        EventLogger.INSTANCE.sendBundle(actionParam);
        AccountClient client = new AccountClient(contextSource.getContext());
        client.bindAccount(phone, loginType, BytesHelper.decode(new byte[]{}, new byte[]{}), code, new RequestCallback<AccountRecord>() {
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
                Bundle actionParam = new Bundle();
                actionParam.putString(BytesHelper.decode(new byte[]{}, new byte[]{}),
                        BytesHelper.decode(new byte[]{}, new byte[]{}));
                actionParam.putString(BytesHelper.decode(new byte[]{}, new byte[]{}),
                        BytesHelper.decode(new byte[]{}, new byte[]{}));
                actionParam.putString(BytesHelper.decode(new byte[]{}, new byte[]{}),
                        BytesHelper.decode(new byte[]{}, new byte[]{}));
                actionParam.putString(BytesHelper.decode(new byte[]{}, new byte[]{}),
                        BytesHelper.decode(new byte[]{}, new byte[]{}));
                EventLogger.INSTANCE.sendBundle(actionParam);
                // Caching the bound account lets a later loginByName refresh this account instead
                // of querying AccountHelper; this path makes no local save of the record.
                user = accountRecord;
                if (null != listener) {
                    listener.onPrepareFinish();
                    listener.onLoginSuccess(accountRecord);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                Bundle actionParam = new Bundle();
                actionParam.putString(BytesHelper.decode(new byte[]{}, new byte[]{}),
                        BytesHelper.decode(new byte[]{}, new byte[]{}));
                actionParam.putString(BytesHelper.decode(new byte[]{}, new byte[]{}),
                        BytesHelper.decode(new byte[]{}, new byte[]{}));
                actionParam.putString(BytesHelper.decode(new byte[]{}, new byte[]{}),
                        BytesHelper.decode(new byte[]{}, new byte[]{}));
                actionParam.putString(BytesHelper.decode(new byte[]{}, new byte[]{}),
                        BytesHelper.decode(new byte[]{}, new byte[]{}));
                EventLogger.INSTANCE.sendBundle(actionParam);
                if (null != listener) {
                    listener.onPrepareFinish();
                    listener.onLoginFailed(errorCode, errorMessage);
                }
            }
        });
    }

    @Override
    public void onPrepare(LoginListener listener) {
        if (listener != null){
            listener.onPrePrepare(loginType);
        }
        // With no extras there is nothing to log in with, so the prepare phase closes right away.
        if (extras == null) {
            if (listener != null) {
                listener.onPrepareFinish();
            }
        } else {
            String phone = extras.getString(BytesHelper.decode(new byte[]{}, new byte[]{}));
            String code = extras.getString(BytesHelper.decode(new byte[]{}, new byte[]{}));
            // A phone takes precedence: the token is read only when the phone value is null or
            // empty.
            if (!TextUtils.isEmpty(phone)) {
                loginWithCode(phone, code, listener);
            } else {
                String token = extras.getString(BytesHelper.decode(new byte[]{}, new byte[]{}));
                // Bundle.getBoolean returns false when the key is missing, which leads
                // loginByToken's success branch to save the record.
                boolean isSave = extras.getBoolean(BytesHelper.decode(new byte[]{}, new byte[]{}));
                // If both phone and token are empty, no request runs and the listener gets
                // onPrePrepare with no later onPrepareFinish.
                if (!TextUtils.isEmpty(token)) {
                    loginByToken(token, isSave, listener);
                }
            }
        }
    }

    @Override
    public void handle(Bundle extras, LoginListener listener) {
        // extras is assigned before super.handle so that any onPrepare call it leads to reads this
        // bundle and not an older one.
        this.extras = extras;
        super.handle(extras, listener);
    }
}
