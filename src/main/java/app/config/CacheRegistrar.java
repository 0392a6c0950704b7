/*
 * A one-argument Kotlin function object that, given a ConnectivityListener, stores a freshly
 * created ServiceProvider under ServiceRegistry.class in the shared registry. invoke casts its
 * argument and delegates to register.
 */
package app.config;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.login.core.ServiceRegistry;

import lib.service.core.ServiceProvider;

import java.util.concurrent.locks.Lock;

import app.platform.core.ConnectivityListener;

public final class CacheRegistrar extends Lambda implements Function1 {

    public static final CacheRegistrar INSTANCE = new CacheRegistrar();

    public CacheRegistrar() {
        // Arity 1 given to Lambda matches the Function1 interface.
        super(1);
    }

    // Puts the current service provider, if any, into the cache while holding the store's lock.
    public final void register(ConnectivityListener store) {
        ServiceProvider provider = ServiceProvider.create();
        // A null provider means nothing is stored and the lock is never taken.
        if (provider != null) {
            Lock lock = store.getLock();
            lock.lock();
            try {
                ConnectivityListener.Registry.getServices().put(ServiceRegistry.class, provider);
            } finally {
                lock.unlock();
            }
        }
    }

    @Override
    public Object invoke(Object obj) {
        register((ConnectivityListener) obj);
        return Unit.INSTANCE;
    }
}
