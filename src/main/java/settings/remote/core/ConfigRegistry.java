package settings.remote.core;

import android.app.Application;

import sp.config.ConfigProvider;

// Creates the app's settings provider from its class and makes it the one ServiceLocator hands out.
public final class ConfigRegistry {
    public static void register(Application application, Class<? extends ConfigProvider> settings) {
        try {
            ServiceLocator.instance = new ServiceLocator(settings.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
