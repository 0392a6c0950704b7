/*
 * Adapts an account-load request to two optional Kotlin callbacks. On success it clears stored
 * account records and resets the preferences through AccountLogin, then calls successCallback. On
 * error it only calls failureCallback and drops the code and message. onStart and onComplete do
 * nothing.
 */
package account.login.bridge;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sdk.account.lib.core.model.AccountRecord;
import sdk.account.lib.core.model.Item;
import sp.is9.eu.request.core.RequestCallback;

public final class LoginCallback implements RequestCallback<Item> {
    public final Context context;
    public final Function0<Unit> successCallback;
    public final Function0<Unit> failureCallback;

    public LoginCallback(Context context, Function0<Unit> successCallback, Function0<Unit> failureCallback) {
        this.context = context;
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(Item item) {
        // Clearing and resetting come before successCallback, so the callback runs after stored
        // state is gone.
        AccountRecord.clearAll(context);
        AccountLogin.INSTANCE.resetPrefs(context);
        if (successCallback != null) {
            successCallback.invoke();
        }
    }

    @Override
    public void onError(int code, String message) {
        if (failureCallback != null) {
            failureCallback.invoke();
        }
    }

    @Override
    public void onComplete() {
    }
}
