/*
 * Stores one NetStatus by its enum name in the private "attribution" preferences and notifies
 * callbacks. save only writes; update writes and then calls every observer on the calling thread;
 * observe first delivers the stored value, then registers the callback for later updates.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.platform.core.NetStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The attribution status, kept in SharedPreferences; observers hear every update. */
public final class AppConfigImpl implements AppConfig {
    public static final AppConfigImpl INSTANCE = new AppConfigImpl();
    private static final String PREFS = "attribution";
    private static final String KEY_STATUS = "status";

    /**
     * CopyOnWriteArrayList lets update iterate while another thread adds an observer. Observers
     * are never removed, and one added twice runs twice.
     */
    private final List<Function1<? super NetStatus, Unit>> observers = new CopyOnWriteArrayList<>();

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public void addObserver(Function1<? super NetStatus, Unit> block) {
        observers.add(block);
    }

    @Override
    public NetStatus getConfig(Context context) {
        String name = prefs(context).getString(KEY_STATUS, null);
        if (name != null) {
            for (NetStatus status : NetStatus.values()) {
                if (status.name().equals(name)) {
                    return status;
                }
            }
        }
        // No stored name, or a name matching no constant, reads as UNKNOWN.
        return NetStatus.UNKNOWN;
    }

    @Override
    public void observe(Context context, Function1<? super NetStatus, Unit> block) {
        block.invoke(getConfig(context));
        observers.add(block);
    }

    @Override
    public void save(Context context, NetStatus status) {
        // apply writes to disk asynchronously, but the in-memory preferences change at once, so
        // getConfig right after save sees the new value.
        prefs(context).edit().putString(KEY_STATUS, status.name()).apply();
    }

    @Override
    public void update(Context context, NetStatus status) {
        save(context, status);
        for (Function1<? super NetStatus, Unit> observer : observers) {
            observer.invoke(status);
        }
    }
}
