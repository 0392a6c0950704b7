/*
 * Each switch is read as an int from SdkFacade with default 1. The checks nest: events need the
 * master switch, and full events also need the event switch.
 */
package sp.u6.eu.filecache;

import android.content.Context;

import sp.sdk.config.SdkFacade;

// Remote switches of the stats SDK; each is on unless the settings turn it off (0).
public final class FeatureGate {
    public static final String KEY_ENABLED = "stats_enabled";
    public static final String KEY_EVENT = "stats_event_enabled";
    public static final String KEY_FULL_EVENT = "stats_full_event_enabled";

    public static boolean isEnabled() {
        return SdkFacade.INSTANCE.getInt(KEY_ENABLED, 1) != 0;
    }

    /**
     * The context is not consulted; the result equals isEnabled().
     */
    public static boolean isEnabled(Context context) {
        return isEnabled();
    }

    public static boolean isEventEnabled(Context context) {
        return isEnabled() && SdkFacade.INSTANCE.getInt(KEY_EVENT, 1) != 0;
    }

    public static boolean isFullEventEnabled(Context context) {
        return isEventEnabled(context) && SdkFacade.INSTANCE.getInt(KEY_FULL_EVENT, 1) != 0;
    }
}
