package app.verify;

import android.app.Application;

/**
 * Starts one-click login (JiGuang JVerification) when its SDK is in the app; without it verification stays off.
 */
public final class JVerifyInitializer {
    public static final JVerifyInitializer INSTANCE = new JVerifyInitializer();
    public static final String SDK_CLASS = "cn.jiguang.verifysdk.api.JVerificationInterface";

    private volatile boolean available;

    public void init(Application application) {
        try {
            Class<?> sdk = Class.forName(SDK_CLASS);
            sdk.getMethod("init", android.content.Context.class).invoke(null, application);
            available = true;
        } catch (ReflectiveOperationException | LinkageError e) {
            available = false;
        }
    }

    public boolean isAvailable() {
        return available;
    }
}
