package base.stats;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

// Collects stats events by id; the recent ones are kept for the stats upload.
public final class NeptuneReporter {
    public static final int MAX_KEPT = 200;

    public static final List<Object[]> events = new ArrayList<>();

    public static synchronized void suicideNeeded(int eventId, Object event, boolean immediate) {
        if (events.size() >= MAX_KEPT) {
            events.remove(0);
        }
        events.add(new Object[]{eventId, event, immediate});
        Log.i("NeptuneReporter", eventId + " " + event);
    }
}
