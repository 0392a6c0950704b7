/*
 * Sends an event by writing one info log line with its name, code and Bundle, then reporting the
 * code and Bundle through an EventBuilder shared by every instance. Subclasses supply only
 * eventName and eventCode, since send is final.
 */
package app.webbridge.core.events;

import android.os.Bundle;
import app.registry.ServiceRegistry;
import sp.u6.eu.oio.event.builder.EventBuilder;
import app.config.BytesHelper;

public abstract class LoggedEvent implements Sendable {

    public final Bundle params;
    public static final String TAG = BytesHelper.decode(new byte[]{}, new byte[]{});
    public static final EventBuilder LOGGER;

    static {
        // result is not used
        BytesHelper.decode(new byte[]{}, new byte[]{});
        // Runs once when the class loads, so every LoggedEvent reports through this same builder.
        LOGGER = ServiceRegistry.getEventBuilder(BytesHelper.decode(new byte[]{}, new byte[]{}));
    }

    public LoggedEvent(Bundle params) {
        this.params = params;
    }

    public abstract String eventName();

    /** Unique numeric event code */
    public abstract int eventCode();

    @Override
    public final void send() {
        String name = eventName();
        int code = eventCode();

        Logger.logInfo(
                BytesHelper.decode(new byte[]{}, new byte[]{}) + name + BytesHelper.decode(new byte[]{}, new byte[]{}) + code + BytesHelper.decode(new byte[]{}, new byte[]{}) + params + "\n",
                TAG
        );

        LOGGER.reportWithBundle(code, params);

    }
}
