package account.login.bridge.web;

import android.content.Context;

import app.login.core.SdkStateHooks;
import app.config.BytesHelper;

import app.webbridge.WebBridge;
import web.bridge.core.WebManager;
import web.bridge.core.WebSession;

public final class LoginSdkBridge implements SdkStateHooks {
    public static final LoginSdkBridge INSTANCE;

    static {
        BytesHelper.concat(new byte[]{}, new byte[]{});
        INSTANCE = new LoginSdkBridge();
    }
    @Override
    public void onInitialize() {
        WebBridge webBridge = WebBridge.Companion.getInstance();
        webBridge.getSession().init();
    }

    @Override
    public void onAttach(Context context) {
        WebBridge webBridge = WebBridge.Companion.getInstance();
        WebManager.startDefault(webBridge.getManager(), context, null, null, 0, 14, null);
    }

    @Override
    public void onReset() {
        WebBridge webBridge = WebBridge.Companion.getInstance();
        webBridge.getSession().init();
    }

    @Override
    public void onResume(Context context) {
        WebBridge webBridge = WebBridge.Companion.getInstance();
        WebSession.openPageDefault(webBridge.getSession(), context, null, 0, 6, null);
    }

    @Override
    public void onPause(Context context) {
        WebBridge webBridge = WebBridge.Companion.getInstance();
        webBridge.getSession().clearCache(context);
    }
}
