/*
 * Keeps two kinds of process-wide state: a cache of event builders keyed by stream name, and the
 * Application plus a reporter task created by register. Builders are made on first request and
 * reused afterwards, so getService, createBuilder and getEventBuilder all hand back the same
 * instance for a given name.
 */
package app.registry;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

import sp.u6.eu.oio.event.builder.EventBuilder;
import stats.sdk.core.type.EventType;

// Hands out one event builder per event-stream name.
public final class ServiceRegistry {
    public static final Map<String, EventBuilder> builders = new HashMap<>();

    /**
     * Synchronized so that concurrent first requests for one name share a single builder instead
     * of each creating and storing its own.
     */
    public static synchronized EventBuilder getService(String name) {
        EventBuilder builder = builders.get(name);
        if (builder == null) {
            builder = new EventBuilder(name, EventType.NORMAL.ordinal(), false, true);
            builders.put(name, builder);
        }
        return builder;
    }

    public static volatile Application application;
    public static volatile ReporterTask reporterTask;

    // Installs the event SDK's address source, created from its class.
    public static void register(Application app, Class<? extends ReporterTask> taskClass) {
        application = app;
        try {
            // The class needs a public no-arg constructor; a missing or throwing one surfaces as
            // IllegalArgumentException, after application has already been set.
            reporterTask = taskClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static ReporterTask getReporterTask() {
        return reporterTask;
    }

    public static EventBuilder createBuilder(String name) {
        return getService(name);
    }

    public static EventBuilder getEventBuilder(String name) {
        return getService(name);
    }
}
