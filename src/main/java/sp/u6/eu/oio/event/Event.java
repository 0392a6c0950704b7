/*
 * Holds an event's name, type and realtime and sampled flags; report passes them, the call's
 * arguments and the current time to CrashReport.record.
 */
package sp.u6.eu.oio.event;

import android.annotation.SuppressLint;
import android.os.Bundle;

import stats.base.app.ContextHolder;
import stats.sdk.core.filecache.CrashReport;

@SuppressLint("LongLogTag")
public class Event {
    public boolean realtime;
    public boolean sampled;

    public Event(String eventName, int eventType, boolean realtime, boolean sampled) {
        this.eventName = eventName;
        this.eventType = eventType;
        this.realtime = realtime;
        this.sampled = sampled;
    }

    public String eventName;
    public int eventType;

    public final void report(int category, Bundle params, final int traceId, final String screen, final String extra){
        // Nothing is recorded while ContextHolder.get() returns null, so calls made before then
        // are dropped, not queued.
        if (ContextHolder.get() != null) {
            // Cloned so later changes to the caller's bundle don't alter the recorded params; a
            // null bundle stays null.
            Bundle newParams = params != null ? (Bundle)params.clone() : null;
            long tm = System.currentTimeMillis();
            CrashReport.record(this.eventName, category, traceId, screen, extra, newParams, tm, realtime, sampled, eventType);
        }
    }
}
