/*
 * Declares attach, initialize, pause, reset and resume hooks, where attach, pause and resume
 * receive the caller's Context. The registered implementation is resolved through Locator under
 * the shared registry lock.
 */
package app.login.core;

import android.content.Context;

import java.util.concurrent.locks.Lock;

public interface SdkStateHooks {
	Locator locator = Locator.instance;

	void onAttach(Context context);

	void onInitialize();
	void onPause(Context context);

	void onReset();

	void onResume(Context context);

	final class Locator {
		public static final Locator instance = new Locator();

		// Looks up the registered implementation; throws when none is registered.
		public SdkStateHooks getInstance() {
			Lock lock = app.platform.core.ConnectivityListener.Registry.getLock();
			lock.lock();
			SdkStateHooks provider;
			try {
				Object service = app.platform.core.ConnectivityListener.Registry.getServices().get(SdkStateHooks.class);
				// A mismatched entry under this key yields null and then the exception below.
				provider = service instanceof SdkStateHooks ? (SdkStateHooks) service : null;
			} finally {
				lock.unlock();
			}
			if (provider == null) {
				String name = SdkStateHooks.class.getName();
				throw new app.platform.core.ConnectivityListener.Registry(name);
			}
			return provider;
		}
	}
}
