package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** A random value kept per install, so that sampling decisions stay the same for one device. */
final class DeviceSeed {
    private static final String PREFS = "sampling";
    private static final String KEY = "seed";

    static synchronized String get(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String seed = prefs.getString(KEY, null);
        if (seed == null) {
            seed = UUID.randomUUID().toString();
            prefs.edit().putString(KEY, seed).apply();
        }
        return seed;
    }
}
