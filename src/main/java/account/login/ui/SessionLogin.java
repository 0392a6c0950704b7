/*
 * Logs in from a phone value carried in the bundle given to handle; onPrepare does nothing, so all
 * the work happens in handle. A null bundle only opens and closes the prepare phase. Otherwise
 * loginWithPhone runs, a successful result is always saved locally before the listener hears of
 * it, and every failure reaches the listener with the fixed code -101.
 */
package account.login.ui;

import android.os.Bundle;
import app.config.BytesHelper;
import sdk.login.callback.AbstractLoginHandler;
import sdk.login.callback.ContextSource;
import sdk.login.callback.LoginListener;
import sdk.account.lib.core.model.AccountRecord;
import sp.is9.eu.request.core.RequestCallback;

public class SessionLogin extends AbstractLoginHandler {
    public SessionLogin(ContextSource contextSource, int loginType) {
        super(contextSource, loginType);
    }

    @Override
    public void onPrepare(LoginListener listener) {

    }

    @Override
    public void handle(Bundle extras, final LoginListener listener) {
        if (listener != null){
            listener.onPrePrepare(loginType);
        }
        if (extras == null) {
            if (listener != null) {
                listener.onPrepareFinish();
            }
        } else {
            String phone = extras.getString(BytesHelper.decode(new byte[]{}, new byte[]{}));
            AccountClient client = new AccountClient(contextSource.getContext());
            client.loginWithPhone(phone, BytesHelper.decode(new byte[]{}, new byte[]{}), new RequestCallback<AccountRecord>() {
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
                    // The save is unconditional here, unlike the isSave or settings checks in the
                    // other handlers.
                    accountRecord.save(contextSource.getContext(), accountRecord);
                    if (null != listener) {
                        listener.onPrepareFinish();
                        listener.onLoginSuccess(accountRecord);
                    }
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    if (null != listener) {
                        listener.onPrepareFinish();
                        // The server's errorCode is dropped and only its message is kept, so a
                        // listener sees -101 for every failure of this request.
                        listener.onLoginFailed(-101, errorMessage);
                    }
                }
            });
        }
    }
}
