/*
 * Keeps the current screen name in a volatile field and parses trace ids from text.
 */
package stats.sdk.core.filecache;

// Trace ids and the current screen of the stats SDK.
public final class ServiceLocator {
    public static volatile String screen;

    /**
     * Returns -1 for null or non-numeric input. Whitespace is trimmed, so " 42 " gives 42.
     */
    public static long parseTraceId(String traceId) {
        if (traceId == null) {
            return -1L;
        }
        try {
            return Long.parseLong(traceId.trim());
        } catch (NumberFormatException e) {
            return -1L;
        }
    }

    public static void setScreen(String name) {
        screen = name;
    }

    public static String getScreen() {
        return screen;
    }
}
