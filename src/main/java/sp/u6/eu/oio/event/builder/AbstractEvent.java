/*
 * Abstract base shared by the event builders; it adds no state or behaviour and passes all four
 * constructor values straight to Event.
 */
package sp.u6.eu.oio.event.builder;

import android.annotation.SuppressLint;

import sp.u6.eu.oio.event.Event;

@SuppressLint("LongLogTag")
public abstract class AbstractEvent extends Event {

    public AbstractEvent(String eventName, int eventType, boolean realtime, boolean sampled) {
        super(eventName, eventType, realtime, sampled);
    }


}
