/*
 * Runs a third-party login. handle reads a token from the caller's Bundle, sends it with a fixed
 * channel code through AccountClient.loginWithThirdParty, and turns the request callbacks into
 * LoginListener events. A null Bundle gets only onPrePrepare and onPrepareFinish; otherwise the
 * listener sees onPrePrepare, onPreLogin, then onLoginSuccess or onLoginFailed.
 */
package account.login.ui;

import android.os.Bundle;

import app.config.BytesHelper;

import sdk.login.callback.AbstractLoginHandler;
import sdk.login.callback.ContextSource;
import sdk.login.callback.LoginListener;
import sdk.account.lib.core.model.AccountRecord;
import sp.is9.eu.request.core.RequestCallback;

public class DirectLoginHandler extends AbstractLoginHandler {

    public DirectLoginHandler(ContextSource contextSource, int loginType) {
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
        // A null Bundle ends the flow after onPrepareFinish, and no request is sent.
        if (bundle == null) {
            if (listener != null) {
                listener.onPrepareFinish();
            }
            return;
        }
        String thirdPartyToken = bundle.getString(BytesHelper.concat(new byte[]{}, new byte[]{}));
        String channelCode = BytesHelper.concat(new byte[]{}, new byte[]{});
        AccountClient manager = new AccountClient(contextSource.getContext());
        manager.loginWithThirdParty(thirdPartyToken, channelCode, new RequestCallback<AccountRecord>() {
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
                // The record is saved before the listener hears of success, so onLoginSuccess
                // handlers can already read the stored account.
                response.save(contextSource.getContext(), response);

                if (listener != null) {
                    listener.onLoginSuccess(response);
                }
            }

            // The server's code and message are dropped here: the listener gets -1 and a fixed
            // message built by BytesHelper.
            @Override
            public void onError(int loginFrom, String error) {
                if (listener != null) {
                    listener.onLoginFailed(-1, BytesHelper.concat(new byte[]{}, new byte[]{}));
                }
            }
        });
    }
}
