/*
 * Session entry points that log and then forward. init starts ServiceRegistry, openPage triggers
 * the bridge manager's background fetch, clearCache launches RefundH5Launcher, and getSession
 * returns the registry's current state.
 */
package app.webbridge;

import android.content.Context;

import app.config.BytesHelper;
import app.vip.activity.RefundH5Launcher;
import app.webbridge.core.events.Logger;

public final class WebSessionHelper {
    public static final String tag = BytesHelper.concat(new byte[]{}, new byte[]{});

    public final void init() {
        Logger.logInfo(BytesHelper.concat(new byte[]{}, new byte[]{}), tag);

        ServiceRegistry.INSTANCE.init();
    }

    // Applies the default arguments selected by the bit mask.
    public static void openPage$default(WebSessionHelper webSessionHelper, Context context, String language, int timeout, int mask, Object marker) {
        // Bit 2 makes the language an empty string, and bit 4 makes the timeout -1. For example,
        // mask 6 applies both defaults.
        if ((mask & 2) != 0) {
            language = "";
        }
        if ((mask & 4) != 0) {
            timeout = -1;
        }
        webSessionHelper.openPage(context, language, timeout);
    }

    public final void openPage(Context context, String language, int timeout) {
        Logger.logInfo(BytesHelper.concat(new byte[]{}, new byte[]{}), tag);
        // requireInstance throws IllegalArgumentException if WebBridge.Companion.init has not run
        // yet.
        WebBridge.Companion.requireInstance().getManager().runFetch();
    }

    public final void clearCache(Context context) {
        Logger.logInfo(BytesHelper.concat(new byte[]{}, new byte[]{}), tag);
        RefundH5Launcher.start(context);
    }

    public final SessionState getSession() {
        Logger.logInfo(BytesHelper.concat(new byte[]{}, new byte[]{}), tag);

        // Reads the state straight from ServiceRegistry, without requiring a WebBridge instance.
        return ServiceRegistry.INSTANCE.getState();
    }
}
