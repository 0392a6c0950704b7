/*
 * Reports whether the system developer-options switch is on, treating a missing setting or any
 * read error as off.
 */
package sp.support.base.util;

import android.content.Context;
import android.provider.Settings;

public final class DeveloperSettings {
    public static boolean isDeveloperSettingsEnabled(Context context) {
        try {
            return Settings.Global.getInt(context.getContentResolver(),
                    Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
        } catch (Exception e) {
            return false;
        }
    }
}
