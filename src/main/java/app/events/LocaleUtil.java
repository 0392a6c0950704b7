/*
 * Returns the default locale in force at call time, with no caching.
 */
package app.events;

import java.util.Locale;

public final class LocaleUtil {
    public static Locale getDefaultLocale() {
        return Locale.getDefault();
    }
}
