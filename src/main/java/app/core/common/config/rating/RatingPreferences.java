/*
 * Keeps a single boolean rated flag under ratedKey in the SharedPreferences file prefsName.
 * getPreferences opens the file once, using double-checked locking on the instance, and caches it
 * in the static prefs. isRated, setRated and clearRated each hold the static ReentrantLock around
 * their read or write.
 */
package app.core.common.config.rating;

import android.content.Context;
import android.content.SharedPreferences;

import app.config.BytesHelper;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/** {@link LocalConfig} backed by {@link SharedPreferences}. */
public final class RatingPreferences implements LocalConfig {

    public static final String prefsName = BytesHelper.decode(new byte[]{}, new byte[]{});
    public static final String ratedKey = BytesHelper.decode(new byte[]{}, new byte[]{});
    public static final RatingPreferences INSTANCE = new RatingPreferences();
    public static final ReentrantLock lock = new ReentrantLock();

    /**
     * volatile, so a thread that reads it as non-null sees the fully set object. The first Context
     * passed decides which preferences are cached, and later contexts are not used for lookup.
     */
    public static volatile SharedPreferences prefs;

    public final SharedPreferences getPreferences(Context context) {
        if (prefs == null) {
            synchronized (this) {
                if (prefs == null) {
                    // Mode 0 is Context.MODE_PRIVATE.
                    prefs = context.getSharedPreferences(prefsName, 0);
                }
            }
        }
        return prefs;
    }

    @Override
    public boolean isRated(Context context) {
        Lock lock = RatingPreferences.lock;
        lock.lock();
        try {
            return INSTANCE.getPreferences(context).getBoolean(ratedKey, false);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void setRated(Context context) {
        Lock lock = RatingPreferences.lock;
        lock.lock();
        try {
            SharedPreferences.Editor editor = INSTANCE.getPreferences(context).edit();
            // apply() updates memory at once and writes to disk asynchronously, so an isRated call
            // right after returns true.
            editor.putBoolean(ratedKey, true);
            editor.apply();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void clearRated(Context context) {
        Lock lock = RatingPreferences.lock;
        lock.lock();
        try {
            SharedPreferences.Editor editor = INSTANCE.getPreferences(context).edit();
            editor.putBoolean(ratedKey, false);
            editor.apply();
        } finally {
            lock.unlock();
        }
    }
}
