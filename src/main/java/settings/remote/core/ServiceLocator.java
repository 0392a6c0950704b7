/*
 * A static holder whose instance stays null until it is assigned, and whose provider is fixed when
 * it is constructed.
 */
package settings.remote.core;

import sp.config.ConfigProvider;

// Holds the registered settings provider once ConfigRegistry has run.
public final class ServiceLocator {
    public static volatile ServiceLocator instance;

    public final ConfigProvider configProvider;

    public ServiceLocator(ConfigProvider configProvider) {
        this.configProvider = configProvider;
    }

    /**
     * Returns null until something has set the instance, so callers reading before registration
     * get null.
     */
    public static ServiceLocator getInstance() {
        return instance;
    }

    public ConfigProvider getConfigProvider() {
        return configProvider;
    }
}
