/*
 * Collects optional fields of one event and turns them into a Bundle for the BaseEvent machinery.
 * build hands the event to the inherited toSendable.
 */
package app.event;

import android.os.Bundle;

import app.config.BytesHelper;
import app.webbridge.core.events.BaseEvent;
import app.webbridge.core.events.Sendable;

/**
 * An analytics event of the web container (page timing, load error, console notice); it is sent under the
 * code of the login/account events.
 */
public final class LoginEvent extends BaseEvent {
    public String type;
    public String message;
    /**
     * Boxed types, so a field that was never set stays null and is left out of the bundle.
     */
    public Long duration;
    public String url;
    public Integer code;
    public String description;

    public void setType(String type) {
        this.type = type;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int eventCode() {
        // A fixed code returned for every instance.
        return 84058229;
    }

    @Override
    public String eventName() {
        return BytesHelper.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public Bundle toBundle() {
        // Only the fields that were set appear. A String setter called with null also leaves its
        // key out. A duration of 0 is still written, because only null is skipped.
        Bundle bundle = new Bundle();
        if (type != null) bundle.putString("type", type);
        if (message != null) bundle.putString("message", message);
        if (duration != null) bundle.putLong("duration", duration);
        if (url != null) bundle.putString("url", url);
        if (code != null) bundle.putInt("code", code);
        if (description != null) bundle.putString("description", description);
        return bundle;
    }

    public Sendable build() {
        // Delegates to the inherited toSendable, which presumably relies on eventCode, eventName
        // and toBundle.
        return toSendable();
    }
}
