/*
 * Declares two identifier getters, primary and secondary, each read with a Context. The registered
 * implementation is found through Locator, which holds the shared registry lock only while it
 * reads the service map.
 */
package app.login.core;

import android.content.Context;

import java.util.concurrent.locks.Lock;

public interface IdentifierProvider {
    /**
     * Implicitly static and final, so every caller shares this Locator.
     */
    Locator locator = Locator.instance;

    String getPrimaryIdentifier(Context context);

    String getSecondaryIdentifier(Context context);

    final class Locator {
        public static final Locator instance = new Locator();

        // Looks up the registered implementation; throws when none is registered.
        public IdentifierProvider getInstance() {
            Lock lock = app.platform.core.ConnectivityListener.Registry.getLock();
            lock.lock();
            IdentifierProvider provider;
            try {
                Object service = app.platform.core.ConnectivityListener.Registry.getServices().get(IdentifierProvider.class);
                provider = service instanceof IdentifierProvider ? (IdentifierProvider) service : null;
            } finally {
                lock.unlock();
            }
            // A failed lookup surfaces as an exception, so callers never receive null from here.
            if (provider == null) {
                String name = IdentifierProvider.class.getName();
                throw new app.platform.core.ConnectivityListener.Registry(name);
            }
            return provider;
        }
    }
}
