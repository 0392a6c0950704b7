/*
 * Event builder that carries a numeric trace id and a category, puts the trace id into the params
 * bundle and sends through Event.report. It also offers a screen setter and promotion of the event
 * type.
 */
package sp.u6.eu.oio.event.builder;

import android.os.Bundle;

import app.config.BytesHelper;
import stats.sdk.core.filecache.ServiceLocator;
import stats.sdk.core.type.EventType;

public final class ContextEventBuilder extends AbstractEvent {
    public int category = 0;
    /**
     * -1 means no trace id; withTraceId only adds ids of zero or more.
     */
    public long traceId = -1L;
    public ContextEventBuilder(String eventName, int eventType, boolean realtime, boolean sampled) {
        super(eventName, eventType, realtime, sampled);
    }

    public ContextEventBuilder setTraceId(String traceId) {
        this.traceId = ServiceLocator.parseTraceId(traceId);
        return this;
    }

    public Bundle withTraceId(Bundle params) {
        // A non-null bundle is changed in place and returned, so the caller's own bundle gains the
        // trace id entry.
        Bundle newParams = params != null ? params : new Bundle();
        if (traceId >= 0L) {
            newParams.putLong(BytesHelper.decode(new byte[]{}, new byte[]{}), traceId);
        }
        return newParams;
    }

    public ContextEventBuilder setScreen(String screen) {
        // Stores the screen through ServiceLocator rather than in a field of this builder.
        ServiceLocator.setScreen(screen);
        return this;
    }

    /**
     * Report with the trace id added to params
     */
    public ContextEventBuilder sendWithBundle(int category, Bundle params) {

        report(category, withTraceId(params), this.category, BytesHelper.decode(new byte[]{}, new byte[]{}), BytesHelper.decode(new byte[]{}, new byte[]{}));
        return this;
    }

    /**
     * Raise the default event type to the promoted one
     */
    public ContextEventBuilder promote() {
        // Only NORMAL becomes PROMOTED; any other type is left as is, so calling this twice
        // changes nothing more.
        if (eventType == EventType.NORMAL.ordinal()) {
            eventType = EventType.PROMOTED.ordinal();
        }
        return this;
    }
}
