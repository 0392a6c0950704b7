/*
 * Implements the SdkStateHooks lifecycle by forwarding each hook to the WebBridge instance,
 * fetched with requireInstance on every call rather than cached. onInitialize and onReset both run
 * the session's init again. onAttach starts the bridge manager with the given context, onResume
 * opens a page in the session, and onPause clears the session cache for that context.
 */
package account.login.bridge.web;

import android.content.Context;

import app.login.core.SdkStateHooks;
import app.config.BytesHelper;

import app.webbridge.WebBridge;
import app.webbridge.WebBridgeManager;
import app.webbridge.WebSessionHelper;

public final class LoginSdkBridge implements SdkStateHooks {
    public static final LoginSdkBridge INSTANCE;

    static {
        BytesHelper.concat(new byte[]{}, new byte[]{});
        INSTANCE = new LoginSdkBridge();
    }
    @Override
    public void onInitialize() {
        WebBridge webBridge = WebBridge.Companion.requireInstance();
        webBridge.getSession().init();
    }

    @Override
    public void onAttach(Context context) {
        WebBridge webBridge = WebBridge.Companion.requireInstance();
        WebBridgeManager.start$default(webBridge.getManager(), context, null, null, 0, 14, null);
    }

    @Override
    public void onReset() {
        WebBridge webBridge = WebBridge.Companion.requireInstance();
        webBridge.getSession().init();
    }

    @Override
    public void onResume(Context context) {
        WebBridge webBridge = WebBridge.Companion.requireInstance();
        WebSessionHelper.openPage$default(webBridge.getSession(), context, null, 0, 6, null);
    }

    @Override
    public void onPause(Context context) {
        WebBridge webBridge = WebBridge.Companion.requireInstance();
        webBridge.getSession().clearCache(context);
    }
}
