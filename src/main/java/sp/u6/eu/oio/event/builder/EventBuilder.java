/*
 * Creates named events of type NORMAL and reports them with a category and optional params, using
 * fixed screen and extra values and trace id 0. toContextBuilder copies an event into a
 * ContextEventBuilder for trace-id use, and submitAsync hands an event name to EventHandler on a
 * background executor.
 */
package sp.u6.eu.oio.event.builder;

import android.os.Bundle;
import android.text.TextUtils;

import app.config.BytesHelper;
import stats.sdk.core.type.EventType;
import worker.async.AsyncTasks;
import worker.async.EventHandler;

public class EventBuilder extends AbstractEvent {

    public EventBuilder(String eventName, int eventType, boolean realtime, boolean sampled) {
        super(eventName, eventType, realtime, sampled);
    }

    /**
     * Create builder for the given event name
     */
    public static EventBuilder createEvent(String eventName) {
        // Defaults: not realtime, sampled.
        return createEventWithFlags(eventName, false, true);
    }

    /**
     * Create builder with the default event name
     */
    public static EventBuilder createDefaultEvent() {
        return createEventWithFlags(BytesHelper.decode(new byte[]{}, new byte[]{}), false, true);
    }

    /**
     * Create builder; the event name must not be empty
     */
    public static EventBuilder createEventWithFlags(String eventName, boolean realtime, boolean sampled) {
        // TextUtils.isEmpty treats null and "" alike, so both throw IllegalArgumentException.
        if (TextUtils.isEmpty(eventName)) {
            throw new IllegalArgumentException(BytesHelper.decode(new byte[]{}, new byte[]{}));
        }
        return new EventBuilder(eventName, EventType.NORMAL.ordinal(), realtime, sampled);
    }

    public ContextEventBuilder toContextBuilder() {
        // Copies the current name, type and flags; the two objects then change independently.
        return new ContextEventBuilder(super.eventName, super.eventType, super.realtime, super.sampled);
    }
    /**
     * Report without params
     */
    public EventBuilder reportWithCode(int category) {
        // Params are null here, so Event.report records null params.
        report(category, null, 0, BytesHelper.decode(new byte[]{}, new byte[]{}), BytesHelper.decode(new byte[]{}, new byte[]{}));
        return this;
    }

    /**
     * Report with the given params
     */
    public EventBuilder reportWithBundle(int category, Bundle params) {
        report(category, params, 0, BytesHelper.decode(new byte[]{}, new byte[]{}), BytesHelper.decode(new byte[]{}, new byte[]{}));
        return this;
    }

    public void submitAsync(String eventName) {
        // The parameter shadows the eventName field; null, empty and two fixed names are skipped
        // before any task is queued.
        if (eventName == null || "".equals(eventName)) return;
        if (BytesHelper.decode(new byte[]{}, new byte[]{}).equals(eventName)) return;
        if (BytesHelper.decode(new byte[]{}, new byte[]{}).equals(eventName)) return;
        // Runs on AsyncTasks.executor, so this method returns before EventHandler handles the
        // name.
        AsyncTasks.executor.execute(new Runnable() {
            @Override
            public void run() {
                EventHandler.getInstance().handle(eventName);
            }
        });
    }
}
