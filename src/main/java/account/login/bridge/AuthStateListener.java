/*
 * Set as the SDK environment in initSdk; it ignores every result.
 */
package account.login.bridge;

import android.os.Bundle;

import sdk.login.callback.ResultCallback;

public final class AuthStateListener implements ResultCallback {
    @Override
    public void onResult(int code, Bundle bundle) {
    }
}
