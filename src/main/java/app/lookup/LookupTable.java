package app.lookup;

/** Whether the host-side lookup table is available: only when a property bridge is installed. */
public final class LookupTable {
    public static boolean isEnabled() {
        return app.legacy.ServiceRegistry.getBridge() != null;
    }
}
