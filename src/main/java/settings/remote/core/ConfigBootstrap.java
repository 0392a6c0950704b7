package settings.remote.core;

import android.app.Application;

// Readies the settings store for the application (its context is where settings files live).
public final class ConfigBootstrap {
    public static volatile Application application;

    public static void init(Application app) {
        application = app;
    }
}
