/*
 * Holds the parameters of one click as public fields and turns them into a Bundle in toBundle. It
 * supplies the fixed code 84024437 and a decoded name, and BaseEvent.toSendable pairs these with a
 * LoggedEvent so that send() logs and reports them. Fields are set directly or through the two
 * chaining setters. The Bundle is built when toSendable runs, so later field changes do not reach
 * a Sendable that was already built.
 */
package app.webbridge.core.events;

import android.os.Bundle;
import app.config.BytesHelper;

public class ClickEvent extends BaseEvent {
    public String screen;
    public String referrer;
    public String category;
    public String source;
    public String action;
    public String target;
    public String label;
    public Double value;
    public String sessionId;

    /**
     * Returns unique event code (numeric ID) used for logging.
     */
    @Override
    public int eventCode() {
        return 84024437;
    }

    /**
     * Builds a Bundle with all defined parameters.
     * Only non-null and non-empty values are added.
     */
    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // The Double is unboxed only after the null check, so a value of 0.0 is still sent. Every
        // string below is dropped when null or empty, e.g. a label of "" adds no entry.
        if (value != null) bundle.putDouble(BytesHelper.decode(new byte[]{}, new byte[]{}), value);
        if (label != null && !label.isEmpty()) bundle.putString(BytesHelper.decode(new byte[]{}, new byte[]{}), label);
        if (target != null && !target.isEmpty()) bundle.putString(BytesHelper.decode(new byte[]{}, new byte[]{}), target);
        if (screen != null && !screen.isEmpty()) bundle.putString(BytesHelper.decode(new byte[]{}, new byte[]{}), screen);
        if (referrer != null && !referrer.isEmpty()) bundle.putString(BytesHelper.decode(new byte[]{}, new byte[]{}), referrer);
        if (action != null && !action.isEmpty()) bundle.putString(BytesHelper.decode(new byte[]{}, new byte[]{}), action);
        if (sessionId != null && !sessionId.isEmpty()) bundle.putString(BytesHelper.decode(new byte[]{}, new byte[]{}), sessionId);
        if (category != null && !category.isEmpty()) bundle.putString(BytesHelper.decode(new byte[]{}, new byte[]{}), category);
        if (source != null && !source.isEmpty()) bundle.putString(BytesHelper.decode(new byte[]{}, new byte[]{}), source);
        return bundle;
    }

    /**
     * Returns the event name.
     */
    @Override
    public String eventName() {
        return BytesHelper.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Setters return this so calls chain, e.g. new
     * ClickEvent().setSessionId(s).setAction(a).toSendable().
     */
    public ClickEvent setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }
    public ClickEvent setAction(String action) {
        this.action = action;
        return this;
    }
}
