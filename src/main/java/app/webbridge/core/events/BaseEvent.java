package app.webbridge.core.events;

import android.os.Bundle;

/**
 * Base class for events whose parameters are collected into a Bundle and sent.
 */
public abstract class BaseEvent {

    public abstract int eventCode();


    public abstract Bundle toBundle();


    public final Sendable toSendable() {
        Bundle params = toBundle();
        return new LoggedEvent(params) {
            @Override
            public int eventCode() {
                return BaseEvent.this.eventCode();
            }

            @Override
            public String eventName() {
                return BaseEvent.this.eventName();
            }
        };
    }
    public abstract String eventName();
}
