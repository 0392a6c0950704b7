/*
 * Static wrappers around one cached IDataStore: each call looks up the store, forwards group, key
 * and value, and turns a RemoteException into an unchecked IllegalStateException. getStore first
 * asks the content authority for DataStoreProvider's binder; when that gives none or fails, it
 * uses a DataStore in this process. A cached remote binder that has died is replaced on the next
 * call. Several methods are aliases of others.
 */
package app.prefs.ipc;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// Cross-process preferences: every call goes through the IDataStore that DataStoreProvider hands out.
public final class PrefsHelper {
    /**
     * getStore reads and replaces it under the class lock.
     */
    public static IDataStore store;

    public static Uri authorityUri(Context context) {
        return Uri.parse("content://" + context.getPackageName() + ".prefs");
    }

    public static synchronized IDataStore getStore(Context context) {
        // isBinderAlive stays true for a local store and turns false once the provider's process
        // has died, which forces a new lookup.
        if (store == null || !store.asBinder().isBinderAlive()) {
            IDataStore found = null;
            try {
                // A RuntimeException from the resolver, such as no provider for the authority, is
                // swallowed so the fallback below still runs.
                Bundle bundle = context.getContentResolver().call(authorityUri(context), DataStoreProvider.METHOD_BINDER, null, null);
                IBinder binder = bundle == null ? null : bundle.getBinder(DataStoreProvider.KEY_BINDER);
                found = IDataStore.Stub.asInterface(binder);
            } catch (RuntimeException ignore) {
            }
            // Without the provider (it is declared in the manifest) this process answers itself.
            store = found != null ? found : DataStoreProvider.getStore(context);
        }
        return store;
    }

    /**
     * Remote failures come out as unchecked exceptions, so the wrappers need no throws clause; the
     * RemoteException is kept as the cause.
     */
    public static RuntimeException failure(RemoteException e) {
        return new IllegalStateException(e);
    }

    public static long getLong(Context context, String group, String key, long defValue) {
        try {
            // Each read is a synchronous binder call when the store is remote, so it may block on
            // the owning process.
            return getStore(context).getLong(group, key, defValue);
        } catch (RemoteException e) {
            throw failure(e);
        }
    }

    public static int getInt(Context context, String group, String key, int defValue) {
        try {
            return getStore(context).getInt(group, key, defValue);
        } catch (RemoteException e) {
            throw failure(e);
        }
    }

    /**
     * Alias of getInt.
     */
    public static int getInt4(Context context, String group, String key, int defValue) {
        return getInt(context, group, key, defValue);
    }

    public static String getString(Context context, String group, String key, String defValue) {
        try {
            return getStore(context).getString(group, key, defValue);
        } catch (RemoteException e) {
            throw failure(e);
        }
    }

    /**
     * Alias of getString.
     */
    public static String getString7(Context context, String group, String key, String defValue) {
        return getString(context, group, key, defValue);
    }

    public static boolean getBoolean2(Context context, String group, String key, boolean defValue) {
        try {
            return getStore(context).getBoolean(group, key, defValue);
        } catch (RemoteException e) {
            throw failure(e);
        }
    }

    public static List<String> getStringList(Context context, String group, String key) {
        try {
            return getStore(context).getStringList(group, key);
        } catch (RemoteException e) {
            throw failure(e);
        }
    }

    // A copy the caller may change.
    public static List<String> getStringSet(Context context, String group, String key) {
        List<String> list = getStringList(context, group, key);
        return list == null ? null : new ArrayList<>(list);
    }

    public static Map<String, ?> getAll(Context context, String group) {
        try {
            // The whole group crosses the process boundary as one CursorWindow and is rebuilt with
            // its types by DataStore.readCursor, which also closes the window.
            return DataStore.readCursor(getStore(context).getCursor(group));
        } catch (RemoteException e) {
            throw failure(e);
        }
    }

    /**
     * Alias of getAll.
     */
    public static Map<String, ?> getAll2(Context context, String group) {
        return getAll(context, group);
    }

    /**
     * Alias of putInt.
     */
    public static void put(Context context, String group, String key, int value) {
        putInt(context, group, key, value);
    }

    public static void putInt(Context context, String group, String key, int value) {
        try {
            getStore(context).putInt(group, key, value);
        } catch (RemoteException e) {
            throw failure(e);
        }
    }

    public static void putLong(Context context, String group, String key, long value) {
        try {
            getStore(context).putLong(group, key, value);
        } catch (RemoteException e) {
            throw failure(e);
        }
    }

    public static void putString(Context context, String group, String key, String value) {
        try {
            getStore(context).putString(group, key, value);
        } catch (RemoteException e) {
            throw failure(e);
        }
    }

    public static void putBoolean(Context context, String group, String key, boolean value) {
        try {
            getStore(context).putBoolean(group, key, value);
        } catch (RemoteException e) {
            throw failure(e);
        }
    }

    public static void putStringSet(Context context, String group, String key, List<String> values) {
        try {
            // Stored as a JSON array string, which keeps order and duplicates; getStringList and
            // getStringSet read it back.
            getStore(context).putStringList(group, key, values);
        } catch (RemoteException e) {
            throw failure(e);
        }
    }

    public static void putBundle(Context context, String group, Bundle bundle) {
        try {
            // A null bundle is passed on, and the store then returns without writing or notifying.
            getStore(context).putBundle(group, bundle);
        } catch (RemoteException e) {
            throw failure(e);
        }
    }

    public static void remove(Context context, String group, String key) {
        try {
            getStore(context).remove(group, key);
        } catch (RemoteException e) {
            throw failure(e);
        }
    }

    public static void clear(Context context, String group) {
        try {
            // Removes every key in the group; listeners are told with a null key.
            getStore(context).clearGroup(group);
        } catch (RemoteException e) {
            throw failure(e);
        }
    }
}
