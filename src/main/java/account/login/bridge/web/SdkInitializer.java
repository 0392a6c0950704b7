/*
 * Wraps the Application from AppFacade in a new SdkConfigImpl and initializes WebBridge with it;
 * each call builds a fresh config.
 */
package account.login.bridge.web;

import android.app.Application;

import app.core.AppFacade;

import app.webbridge.WebBridge;

public final class SdkInitializer {
    public static final SdkInitializer INSTANCE = new SdkInitializer();

    public final void init() {
        Application app = AppFacade.getApplication();

        // Hand the app configuration to the web bridge
        WebBridge.Companion.init(new SdkConfigImpl(app));
    }
}
