package app.platform.core;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

// The app's service registry: each implementation is kept under its interface, under one lock; the Locators of
// app.login.core look them up here.
public class ConnectivityListener {
    public static final ConnectivityListener INSTANCE = new ConnectivityListener();

    public static final Map<Class<?>, Object> services = new HashMap<>();

    private static final Lock LOCK = new ReentrantLock();

    public Lock getLock() {
        return LOCK;
    }

    // Thrown by a lookup that finds no implementation; its static members reach the registry.
    public static final class Registry extends IllegalStateException {
        public Registry(String name) {
            super(name);
        }

        public static Lock getLock() {
            return LOCK;
        }

        public static Map<Class<?>, Object> getServices() {
            return services;
        }
    }
}
