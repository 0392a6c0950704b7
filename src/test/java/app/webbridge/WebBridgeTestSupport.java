package app.webbridge;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import account.login.bridge.web.SdkConfigImpl;

/** The web bridge as the app's start sets it up (SdkInitializer's call), for tests that need it. */
public final class WebBridgeTestSupport {
    private WebBridgeTestSupport() {
    }

    public static WebBridge configure() {
        Application app = RuntimeEnvironment.getApplication();
        if (WebBridge.getInstance() == null) {
            WebBridge.Companion.init(new SdkConfigImpl(app));
        }
        return WebBridge.Companion.requireInstance();
    }
}
