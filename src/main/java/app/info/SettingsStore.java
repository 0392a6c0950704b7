package app.info;

import java.util.concurrent.ConcurrentHashMap;

// Values of the remote settings kept in memory, by name.
public final class SettingsStore {
    public static final ConcurrentHashMap<String, Long> values = new ConcurrentHashMap<>();

    public static long getIntValue(String name, long defValue) {
        Long value = name == null ? null : values.get(name);
        return value == null ? defValue : value;
    }

    public static final String COUNT_KEY = "count";

    // The stored status count (0 or 1 once known), -1 when none is stored.
    public static int getCountValue() {
        return (int) getIntValue(COUNT_KEY, -1L);
    }

    public static void setValue(String name, long value) {
        values.put(name, value);
    }
}
