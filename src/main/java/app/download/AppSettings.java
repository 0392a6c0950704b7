/*
 * Holds one shared download settings object: an enable flag and an id counter kept in
 * SharedPreferences, listener lists, an optional screen class, and a map of downloads parked by
 * addWaiting. refresh moves the parked downloads into DownloadQueue, resetting each to pending
 * first, and does nothing while the stored flag is off. Turning downloads back on through
 * setEnabled releases everything parked in the meantime.
 */
package app.download;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

// Download settings and listeners: whether downloads may run, the screen that lists them, the listeners of
// download events, and the downloads waiting for the network.
public class AppSettings {
    public static AppSettings instance;

    public static final String PREFS = "download_settings";

    public final Context context;

    /**
     * Copy-on-write, so listeners can be added or removed while another thread iterates the list.
     */
    public final List<DownloadDao> globalListeners = new CopyOnWriteArrayList<>();

    public final Map<Long, List<DownloadDao>> listenerMap = new HashMap<>();

    /**
     * Keyed by download id, so parking the same id twice keeps only the later DownloadInfo.
     */
    public final Map<Long, DownloadInfo> waiting = new HashMap<>();

    public ForegroundSpec foregroundSpec;

    public static class ForegroundSpec {
        public Class<?> activityClass;

        public ForegroundSpec(Class<?> activityClass) {
            this.activityClass = activityClass;
        }
    }

    public AppSettings(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized AppSettings getInstance(Context context) {
        // Only the first call builds the instance; contexts passed to later calls are ignored.
        if (instance == null) {
            instance = new AppSettings(context);
        }
        return instance;
    }

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static Long getLastId(Context context) {
        // Until nextId has run once, the stored default of -1 makes this return null; after the
        // first nextId it returns 1.
        long id = prefs(context).getLong("last_id", -1L);
        return id < 0 ? null : id;
    }

    public static synchronized long nextId(Context context) {
        // Starts from 0 when nothing is stored, so ids run 1, 2, 3. commit writes synchronously,
        // so the next call reads the new value.
        long id = prefs(context).getLong("last_id", 0L) + 1;
        prefs(context).edit().putLong("last_id", id).commit();
        return id;
    }

    public boolean isEnabled() {
        return prefs(context).getBoolean("enabled", true);
    }

    public void setEnabled(boolean enabled) {
        prefs(context).edit().putBoolean("enabled", enabled).commit();
        if (enabled) {
            refresh(true);
        }
    }

    public ForegroundSpec getForegroundSpec() {
        return foregroundSpec;
    }

    public void setForegroundSpec(ForegroundSpec spec) {
        this.foregroundSpec = spec;
    }

    public List<DownloadDao> getGlobalListeners() {
        return globalListeners;
    }

    public synchronized Map<Long, List<DownloadDao>> getListenerMap() {
        return listenerMap;
    }

    // Keeps a download that could not run until the next refresh.
    public synchronized void addWaiting(DownloadInfo info) {
        waiting.put(info.id, info);
    }

    // Hands the waiting downloads to the queue when downloads are enabled.
    public void refresh(boolean force) {
        List<DownloadInfo> ready;
        synchronized (this) {
            // force only skips the empty check, so an empty map still enqueues nothing. While
            // downloads are disabled, the parked entries stay where they are.
            if (!isEnabled() || (waiting.isEmpty() && !force)) {
                return;
            }
            // The map is copied and cleared under the lock, and the downloads are enqueued outside
            // it.
            ready = new ArrayList<>(waiting.values());
            waiting.clear();
        }
        for (DownloadInfo info : ready) {
            info.status = DownloadInfo.STATUS_PENDING;
            info.finished = false;
            DownloadQueue.getInstance().enqueue(info);
        }
    }
}
