package sp.config;

import android.app.Application;

import java.util.concurrent.atomic.AtomicBoolean;

import app.config.BytesHelper;

import settings.remote.core.ConfigBootstrap;
import settings.remote.core.ConfigRegistry;

public class ConfigManager {

    static {
        BytesHelper.concat(new byte[]{}, new byte[]{});
    }

    public static AtomicBoolean initialized = new AtomicBoolean(false);

    public static boolean debugMode = false;

    public static boolean enabled() {

        return debugMode;

    }

    /**
     * @return true once init has been called
     */
    public static boolean isInitialized() {

        return initialized.get();
    }


    /**
     * Initializes the configuration, only once.
     */
    public static void init(Application application, final Class<? extends ConfigProvider> settings) {

        if (initialized.getAndSet(true)) {
            return;
        }
        ConfigBootstrap.init(application);
        ConfigRegistry.register(application, settings);

    }

}
