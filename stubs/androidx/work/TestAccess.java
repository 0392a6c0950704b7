// Stand-in for androidx.work: the bridge the work-testing stand-in uses to reach the package-private run-now hook.
package androidx.work;

import java.util.UUID;

public final class TestAccess {
    public static void runNow(WorkManager manager, UUID id) {
        manager.runNow(id);
    }
}
