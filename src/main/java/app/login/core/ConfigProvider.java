/*
 * Declares one lookup that returns the app's NetStatus configuration for a Context, and reaches
 * its registered implementation through Locator.
 */
package app.login.core;

import android.content.Context;

import java.util.concurrent.locks.Lock;

public interface ConfigProvider {
    Locator locator = Locator.instance;

    app.platform.core.NetStatus getConfig(Context context);

    final class Locator {
        public static final Locator instance = new Locator();

        // Looks up the registered implementation; throws when none is registered.
        public ConfigProvider getInstance() {
            Lock lock = app.platform.core.ConnectivityListener.Registry.getLock();
            lock.lock();
            ConfigProvider provider;
            try {
                Object service = app.platform.core.ConnectivityListener.Registry.getServices().get(ConfigProvider.class);
                // The service map is keyed by interface class, and the instanceof test turns a
                // missing or mismatched entry into null.
                provider = service instanceof ConfigProvider ? (ConfigProvider) service : null;
            } finally {
                lock.unlock();
            }
            if (provider == null) {
                // This is thrown after the lock is released and carries this interface's class
                // name.
                String name = ConfigProvider.class.getName();
                throw new app.platform.core.ConnectivityListener.Registry(name);
            }
            return provider;
        }
    }
}
