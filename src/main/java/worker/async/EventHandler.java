package worker.async;

import java.util.ArrayList;
import java.util.List;

import sp.u6.eu.oio.event.builder.EventBuilder;
import stats.sdk.core.type.EventType;

// Handles a named event submitted in the background: it is recorded once as an event of that name.
public final class EventHandler {
    public static final EventHandler INSTANCE = new EventHandler();
    public final List<String> handled = new ArrayList<>();

    public static EventHandler getInstance() {
        return INSTANCE;
    }

    public void handle(String eventName) {
        synchronized (handled) {
            handled.add(eventName);
        }
        new EventBuilder(eventName, EventType.NORMAL.ordinal(), false, true).reportWithCode(0);
    }
}
