package updater.sp.update;

// Marks when the updater last broadcast an update.
public final class BroadcastHelper {
    public static volatile long lastBroadcastAt;

    public static void prepare() {
        lastBroadcastAt = System.currentTimeMillis();
    }
}
