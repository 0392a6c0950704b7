package app.main.core.init.startup;

import android.app.Application;

import app.flags.ManifestFlags;

/** Start-up step once attribution is known: schedules the delayed "ready" state of the main process. */
public final class AppInitializer {
    public static final AppInitializer INSTANCE = new AppInitializer();

    public void init(Application application) {
        ManifestFlags.scheduleEnable(null);
    }
}
