/*
 * Logs in by verifying a code taken from the caller's Bundle. handle logs the attempt through
 * EventLogger, calls AccountClient.verifyToken and relays the outcome to the LoginListener. With a
 * Bundle present, the listener sees onPrePrepare, onPreLogin, onPrepareFinish, and then
 * onLoginSuccess or onLoginFailed.
 */
package account.login.ui;

import android.os.Bundle;

import app.config.BytesHelper;

import sdk.login.callback.AbstractLoginHandler;
import sdk.login.callback.ContextSource;
import sdk.login.callback.LoginListener;
import sdk.account.lib.core.model.AccountRecord;
import app.events.EventLogger;
import sp.is9.eu.request.core.RequestCallback;

public class VerifyTokenLogin extends AbstractLoginHandler {

    public VerifyTokenLogin(ContextSource contextSource, int loginType) {
        super(contextSource, loginType);
    }

    @Override
    public void onPrepare(LoginListener listener) {

    }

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
        // Logged only once the Bundle is known to be present, so a null Bundle records no event.
        EventLogger.INSTANCE.logEvent(loginType);
        String code = bundle.getString(BytesHelper.concat(new byte[]{}, new byte[]{}));
        AccountClient manager = new AccountClient(contextSource.getContext());
        // The literal 9 equals the loginType that LoginHandler.Factory maps to this class.
        manager.verifyToken(code, 9, new RequestCallback<AccountRecord>() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onPreLogin(loginType);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(AccountRecord response) {
                // Saved before the listener is told, so onLoginSuccess handlers can read the
                // stored record.
                response.save(contextSource.getContext(), response);
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoginSuccess(response);
                }
            }

            @Override
            public void onError(int errorCode, String error) {
                // Reported even when the listener is null, and the server's code and message reach
                // onLoginFailed unchanged.
                EventLogger.INSTANCE.reportError(loginType, errorCode, error);
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoginFailed(errorCode, error);
                }
            }
        });
    }
}
