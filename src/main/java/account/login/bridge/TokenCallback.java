/*
 * Adapts a token request to two optional Kotlin callbacks. On success it calls
 * AccountLogin.resetPrefs and then successCallback, ignoring the returned string. On error it
 * calls failureCallback and drops the code and message. Unlike LoginCallback, it leaves stored
 * account records in place.
 */
package account.login.bridge;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sp.is9.eu.request.core.RequestCallback;

public final class TokenCallback implements RequestCallback<String> {
    public final Context context;
    public final Function0<Unit> successCallback;
    public final Function0<Unit> failureCallback;

    public TokenCallback(Context context, Function0<Unit> successCallback, Function0<Unit> failureCallback) {
        this.context = context;
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String str) {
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
