package app.limit.prefs;

import java.util.TimeZone;

/** The current day (days since the epoch in the device's time zone); the usage counters start afresh when it changes. */
public final class ClockReader {
    public static long read() {
        long now = System.currentTimeMillis();
        return (now + TimeZone.getDefault().getOffset(now)) / 86_400_000L;
    }
}
