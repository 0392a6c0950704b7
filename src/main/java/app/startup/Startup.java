package app.startup;

import android.app.Application;

import account.login.bridge.AccountLogin;

// Starts the app's SDKs when the Application is created: the account SDK.
public final class Startup {
    public static void initialize(Application application) {
        AccountLogin.INSTANCE.initSdk();
    }
}
