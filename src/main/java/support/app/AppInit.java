package support.app;

import android.app.Application;

// Keeps the application for the updater's parts once the updater is set up.
public final class AppInit {
    public static volatile Application application;

    public static void run(Application app) {
        application = app;
    }
}
