/*
 * Wraps a private SharedPreferences file. Each with call builds a new wrapper, but the framework
 * returns the same preferences for the same name, so all wrappers see each other's writes.
 */
package lib.patch.engine.core.state;

import android.content.Context;
import android.content.SharedPreferences;

// Whether patching is switched on (kept in the patch engine's preferences).
public final class PatchSettings {
    public static final String PREFS = "patch_settings";
    public static final String KEY_ENABLED = "enabled";

    public final SharedPreferences prefs;

    public PatchSettings(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static PatchSettings with(Context context) {
        return new PatchSettings(context);
    }

    public PatchSettings setEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_ENABLED, enabled).apply();
        return this;
    }

    public boolean isEnabled() {
        // Off by default, so patches are rejected until setEnabled(true) has been stored.
        return prefs.getBoolean(KEY_ENABLED, false);
    }
}
