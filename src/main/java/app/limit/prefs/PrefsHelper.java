/*
 * Opens the two private preference files of the usage limits through AppFacade's context, so
 * AppFacade must have a context before any call. Each call fetches the file again, and each editor
 * call starts a fresh Editor whose changes persist only after commit or apply.
 */
package app.limit.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.AppFacade;

/** The usage-limit preferences: the default file holds the counters, the alt file the last day seen. */
public final class PrefsHelper {
    public static final String DEFAULT_NAME = "usage_limits";
    public static final String ALT_NAME = "usage_limits_clock";

    public static SharedPreferences getDefaultPrefs() {
        return AppFacade.getContext().getSharedPreferences(DEFAULT_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getAltPrefs() {
        return AppFacade.getContext().getSharedPreferences(ALT_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getDefaultEditor() {
        return getDefaultPrefs().edit();
    }

    public static SharedPreferences.Editor getAltEditor() {
        return getAltPrefs().edit();
    }
}
