/*
 * Declares a per-Context rated flag that can be set, checked and cleared; LocalConfig.INSTANCE is
 * the holder, whose getConfig() always returns RatingPreferences.INSTANCE.
 */
package app.core.common.config.rating;

import android.content.Context;

public interface LocalConfig {

    public static final class LocalConfigHolder {
        public static final LocalConfigHolder INSTANCE = new LocalConfigHolder();
    
        public final LocalConfig getConfig() {
            return RatingPreferences.INSTANCE;
        }
    }

    LocalConfig.LocalConfigHolder INSTANCE = LocalConfig.LocalConfigHolder.INSTANCE;

    void clearRated(Context context);

    boolean isRated(Context context);

    void setRated(Context context);
}
