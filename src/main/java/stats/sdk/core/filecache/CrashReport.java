/*
 * Keeps a bounded, in-memory list of stats events, shared across threads through a lock on the
 * list itself. record appends an entry and logs it; snapshot hands readers a copy. Nothing is
 * written to storage, so the records are lost when the process ends.
 */
package stats.sdk.core.filecache;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

// The stats SDK's recorder: keeps the recorded events (newest last, at most MAX) for the sender to pick up.
public final class CrashReport {
    public static final int MAX = 500;
    /**
     * record and snapshot lock on this list, and any other code that touches it must do the same.
     */
    public static final List<Record> records = new ArrayList<>();

    public static final class Record {
        public final String name;
        public final int category;
        public final int traceId;
        public final String screen;
        public final String extra;
        public final Bundle params;
        public final long time;
        public final boolean realtime;
        public final boolean sampled;
        public final int type;

        public Record(String name, int category, int traceId, String screen, String extra, Bundle params, long time,
                      boolean realtime, boolean sampled, int type) {
            this.name = name;
            this.category = category;
            this.traceId = traceId;
            this.screen = screen;
            this.extra = extra;
            this.params = params;
            this.time = time;
            this.realtime = realtime;
            this.sampled = sampled;
            this.type = type;
        }
    }

    public static void record(String name, int category, int traceId, String screen, String extra, Bundle params,
                              long time, boolean realtime, boolean sampled, int type) {
        synchronized (records) {
            // When the list is full, the oldest entry at index 0 is dropped first. The 501st
            // record evicts the first one, so the size stays at 500.
            if (records.size() >= MAX) {
                records.remove(0);
            }
            records.add(new Record(name, category, traceId, screen, extra, params, time, realtime, sampled, type));
        }
        Log.d("CrashReport", name + " " + category + " " + params);
    }

    /**
     * Copies under the lock so callers can iterate without holding it. The Record objects,
     * including their Bundles, are shared with the list, not copied.
     */
    public static List<Record> snapshot() {
        synchronized (records) {
            return new ArrayList<>(records);
        }
    }
}
