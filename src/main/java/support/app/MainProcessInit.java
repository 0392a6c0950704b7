package support.app;

import android.app.Application;

import support.stats.InstallTracker;

// Main-process start of the updater: an install attempt left open by the last run is dropped.
public final class MainProcessInit {
    public static volatile boolean done;

    public static void run(Application app) {
        InstallTracker.startedAt = -1L;
        done = true;
    }
}
