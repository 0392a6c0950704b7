/*
 * The builder collects values in its own fields, and the static getters see none of them until
 * start copies them all at once. Before that, the getters return null or false. Each getInstance
 * call creates a fresh builder, so a later start overwrites every static field, and any value not
 * set on the new builder becomes null or false.
 */
package sp.account.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import sdk.login.callback.BaseHandler;
import sdk.login.callback.LoginParams;
import sdk.login.callback.ResultCallback;
import sdk.login.callback.ServiceInitializer;

/**
 * The account SDK's entry: the app configures it once through {@link #getInstance(Context)} and the SDK's
 * parts read the configuration back through the static getters.
 */
public final class SdkManager {
    public static Context appContext;
    public static LoginParams settings;
    public static ServiceInitializer handler;
    public static ResultCallback environment;
    public static BaseHandler listener;
    public static String appKey;
    public static boolean translucent;
    public static boolean started;

    public static SdkBuilder getInstance(Context context) {
        return new SdkBuilder(context);
    }

    public static LoginParams getSettings() {
        return settings;
    }

    public static ServiceInitializer getHandler() {
        return handler;
    }

    public static ResultCallback getEnvironment() {
        return environment;
    }

    public static BaseHandler getListener() {
        return listener;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static boolean isTranslucent() {
        return translucent;
    }

    public static boolean isStarted() {
        return started;
    }

    /**
     * False before start, because appContext is null then. After start it tests the
     * FLAG_DEBUGGABLE bit of the app's ApplicationInfo.
     */
    public static boolean isDebugMode() {
        return appContext != null
                && (appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static final class SdkBuilder {
        public final Context context;
        public LoginParams settings;
        public ServiceInitializer handler;
        public ResultCallback environment;
        public BaseHandler listener;
        public String appKey;
        public boolean translucent;

        public SdkBuilder(Context context) {
            // Prefers the application context so the static appContext does not keep an Activity.
            // It falls back to the given context when getApplicationContext returns null.
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public SdkBuilder setSettings(LoginParams settings) {
            this.settings = settings;
            return this;
        }

        public SdkBuilder setHandler(ServiceInitializer handler) {
            this.handler = handler;
            return this;
        }

        public SdkBuilder setTranslucent(boolean translucent) {
            this.translucent = translucent;
            return this;
        }

        public SdkBuilder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public SdkBuilder setEnvironment(ResultCallback environment) {
            this.environment = environment;
            return this;
        }

        public SdkBuilder setListener(BaseHandler listener) {
            this.listener = listener;
            return this;
        }

        // Publishes the configuration to the SDK's parts; the settings are required.
        public void start() {
            // The check comes before any static field is written, so a failed start leaves an
            // earlier configuration intact.
            if (settings == null) {
                throw new IllegalStateException("settings");
            }
            SdkManager.appContext = context;
            SdkManager.settings = settings;
            SdkManager.handler = handler;
            SdkManager.environment = environment;
            SdkManager.listener = listener;
            SdkManager.appKey = appKey;
            SdkManager.translucent = translucent;
            // Set last, after every other field has been published.
            SdkManager.started = true;
        }
    }
}
