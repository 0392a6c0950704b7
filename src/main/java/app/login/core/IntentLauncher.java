/*
 * Declares a launch operation that takes a Context and an optional callback receiving an Intent. A
 * static Defaults helper decides from a bit mask whether to pass that callback on, and a Locator
 * finds the registered launcher under the shared registry lock.
 */
package app.login.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.Intent;

import java.util.concurrent.locks.Lock;

public interface IntentLauncher {
    Locator locator = Locator.instance;

    void launch(Context context, Function1<? super Intent, Unit> callback);

    final class Defaults {
        // Passes no callback when bit 1 of the mask is set.
        public static void launch(IntentLauncher launcher, Context context, Function1 callback, int mask, Object marker) {
            // Any non-null marker is rejected with UnsupportedOperationException before the
            // launcher is touched.
            if (marker != null) {
                throw new UnsupportedOperationException(app.login.util.StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            // Only bit 1 is tested, so mask 2 or 3 passes null, while mask 0 or 1 passes the given
            // callback.
            launcher.launch(context, (mask & 2) != 0 ? null : callback);
        }
    }

    final class Locator {
        public static final Locator instance = new Locator();

        // Looks up the registered implementation; throws when none is registered.
        public IntentLauncher getInstance() {
            Lock lock = app.platform.core.ConnectivityListener.Registry.getLock();
            lock.lock();
            IntentLauncher provider;
            try {
                Object service = app.platform.core.ConnectivityListener.Registry.getServices().get(IntentLauncher.class);
                // A mismatched entry under this key counts as absent.
                provider = service instanceof IntentLauncher ? (IntentLauncher) service : null;
            } finally {
                lock.unlock();
            }
            if (provider == null) {
                String name = IntentLauncher.class.getName();
                throw new app.platform.core.ConnectivityListener.Registry(name);
            }
            return provider;
        }
    }
}
