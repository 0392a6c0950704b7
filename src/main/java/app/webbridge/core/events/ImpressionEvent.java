/*
 * Describes an impression as public fields that toBundle copies into a new Bundle. The fixed code
 * 84025205 and a decoded name go with it when BaseEvent.toSendable wraps the Bundle in a
 * LoggedEvent. The chaining setters cover only some fields; referrer, source and score are
 * assigned directly. Each toSendable call builds a fresh Bundle from the values present at that
 * moment.
 */
package app.webbridge.core.events;

import android.os.Bundle;
import app.config.BytesHelper;

public class ImpressionEvent extends BaseEvent {
    public String screen;
    public String referrer;
    public String title;
    public String category;
    public String source;
    public String page;
    public String itemId;
    public String sessionId;
    public Long duration;
    public Double score;

    /**
     * Returns unique event code (numeric ID) used for logging.
     */
    @Override
    public int eventCode() {
        return 84025205;
    }

    /**
     * Builds a Bundle from the event parameters. The first group is added only
     * when non-null and non-empty, the rest whenever non-null.
     */
    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // score and duration are unboxed only inside their null checks, so a null leaves the key
        // absent rather than throwing.
        if (score != null) bundle.putDouble(BytesHelper.decode(new byte[]{}, new byte[]{}), score);
        if (screen != null && !screen.isEmpty()) bundle.putString(BytesHelper.decode(new byte[]{}, new byte[]{}), screen);
        if (referrer != null && !referrer.isEmpty()) bundle.putString(BytesHelper.decode(new byte[]{}, new byte[]{}), referrer);
        if (page != null && !page.isEmpty()) bundle.putString(BytesHelper.decode(new byte[]{}, new byte[]{}), page);
        if (sessionId != null && !sessionId.isEmpty()) bundle.putString(BytesHelper.decode(new byte[]{}, new byte[]{}), sessionId);
        if (category != null && !category.isEmpty()) bundle.putString(BytesHelper.decode(new byte[]{}, new byte[]{}), category);
        if (source != null && !source.isEmpty()) bundle.putString(BytesHelper.decode(new byte[]{}, new byte[]{}), source);
        if (duration != null) bundle.putLong(BytesHelper.decode(new byte[]{}, new byte[]{}), duration);
        // title and itemId skip the emptiness test, so a title of "" is stored as an empty string
        // while a page of "" above adds nothing.
        if (title != null) bundle.putString(BytesHelper.decode(new byte[]{}, new byte[]{}), title);
        if (itemId != null) bundle.putString(BytesHelper.decode(new byte[]{}, new byte[]{}), itemId);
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
     * Each setter assigns one field and returns this for chaining.
     */
    public ImpressionEvent setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Takes a boxed Long, so callers can pass null to clear the duration and keep it out of the
     * next Bundle.
     */
    public ImpressionEvent setDuration(Long duration) {
        this.duration = duration;
        return this;
    }

    public ImpressionEvent setCategory(String category) {
        this.category = category;
        return this;
    }

    public ImpressionEvent setScreen(String screen) {
        this.screen = screen;
        return this;
    }

    public ImpressionEvent setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public ImpressionEvent setItemId(String itemId) {
        this.itemId = itemId;
        return this;
    }

    public ImpressionEvent setPage(String page) {
        this.page = page;
        return this;
    }
}
