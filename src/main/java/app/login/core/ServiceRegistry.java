/*
 * Declares lookups for ConfigEntry values: an IntValue entry by map name and a LongValue
 * service-provider entry. A Defaults helper swaps in a default name from a bit mask, and a Locator
 * finds the registered implementation.
 */
package app.login.core;

import app.webview.value.ConfigEntry;
import app.webview.value.IntValue;
import app.webview.value.LongValue;

import java.util.concurrent.locks.Lock;

public interface ServiceRegistry {
	Locator locator = Locator.instance;

	ConfigEntry<IntValue> getNamedService(String mapName);

	ConfigEntry<LongValue> getServiceProvider();

	final class Defaults {
		// Uses the default name when bit 0 of the mask is set.
		public static ConfigEntry getNamedService(ServiceRegistry registry, String mapName, int mask, Object marker) {
			// A non-null marker is rejected before any lookup.
			if (marker != null) {
				throw new UnsupportedOperationException(app.login.util.StringCipher.decode(new byte[]{},
						new byte[]{}));
			}
			// Only bit 0 is tested, so mask 1 or 3 queries the decoded default name, while mask 0
			// or 2 queries mapName as given.
			return registry.getNamedService((mask & 1) != 0
					? app.login.util.StringCipher.decode(new byte[]{}, new byte[]{}) : mapName);
		}
	}

	final class Locator {
		public static final Locator instance = new Locator();

		// Looks up the registered implementation; throws when none is registered.
		public ServiceRegistry getInstance() {
			Lock lock = app.platform.core.ConnectivityListener.Registry.getLock();
			lock.lock();
			ServiceRegistry provider;
			try {
				Object service = app.platform.core.ConnectivityListener.Registry.getServices().get(ServiceRegistry.class);
				provider = service instanceof ServiceRegistry ? (ServiceRegistry) service : null;
			} finally {
				lock.unlock();
			}
			if (provider == null) {
				String name = ServiceRegistry.class.getName();
				throw new app.platform.core.ConnectivityListener.Registry(name);
			}
			return provider;
		}
	}

}
