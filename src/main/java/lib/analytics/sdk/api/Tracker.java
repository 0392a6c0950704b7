/*
 * Static state shared by all callers: init stores the tag and config and registers track as the
 * registry's event listener. From then on each event passes through track, which merges in the
 * global properties and appends it to an in-memory list that getEvents copies out. Every read of
 * the config goes through one volatile field, so a later init swaps it for all threads at once.
 */
package lib.analytics.sdk.api;

import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.legacy.ServiceRegistry;

/**
 * The analytics SDK: after init it receives the app's events (as AppFacade's event listener) and keeps them, with
 * the user id, channel and global properties, while tracking is enabled.
 */
public final class Tracker {
    public static final class Config {
        public final Application application;
        String userId;
        String channel;
        boolean trackingEnabled = true;

        public Config(Application application) {
            this.application = application;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setTrackingEnabled(boolean enabled) {
            this.trackingEnabled = enabled;
        }
    }

    /** One event as the tracker recorded it. */
    public static final class Event {
        public final String name;
        public final int code;
        public final Bundle params;

        Event(String name, int code, Bundle params) {
            this.name = name;
            this.code = code;
            this.params = params;
        }
    }

    /**
     * Guarded by the Tracker class lock, which setGlobalProperty and init hold as static
     * synchronized methods and track takes explicitly.
     */
    private static final Map<String, String> globalProperties = new HashMap<>();
    private static final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    private static volatile Config config;
    private static volatile String tag;

    public static synchronized void setGlobalProperty(Application application, String key, String value) {
        globalProperties.put(key, value);
    }

    public static synchronized void init(Application application, String appTag, boolean debug, Config trackerConfig) {
        tag = appTag;
        config = trackerConfig;
        ServiceRegistry.setEventListener(Tracker::track);
    }

    public static void track(String name, int code, Bundle params) {
        // Read once into a local so the null and enabled checks and the rest of the call see the
        // same config even if init runs meanwhile.
        Config current = config;
        if (current == null || !current.trackingEnabled) {
            return;
        }
        // The copy leaves the caller's Bundle unchanged, and an event's own key wins over a global
        // property: with global channel=a and params channel=b the event keeps b.
        Bundle copy = params == null ? new Bundle() : new Bundle(params);
        synchronized (Tracker.class) {
            for (Map.Entry<String, String> e : globalProperties.entrySet()) {
                if (!copy.containsKey(e.getKey())) {
                    copy.putString(e.getKey(), e.getValue());
                }
            }
        }
        events.add(new Event(name, code, copy));
    }

    public static Config getConfig() {
        return config;
    }

    public static String getUserId() {
        Config current = config;
        return current == null ? null : current.userId;
    }

    public static String getChannel() {
        Config current = config;
        return current == null ? null : current.channel;
    }

    public static String getTag() {
        return tag;
    }

    public static List<Event> getEvents() {
        // Holds the list's lock during the copy so a concurrent add cannot interleave; the
        // returned list is a snapshot that later events do not change.
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
