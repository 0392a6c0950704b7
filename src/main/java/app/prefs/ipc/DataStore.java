/*
 * Serves IDataStore binder calls from preference files in this process: each group names a
 * SharedPreferences file, reads go straight to it, and each write commits synchronously and then
 * notifies callbacks. Listeners are held in RemoteCallbackLists keyed either by group and key or
 * by group alone, and notifyChanged tells the key listeners first, then the group listeners. A
 * whole group can also be copied out as a CursorWindow of typed rows, which readCursor turns back
 * into a map on the calling side.
 */
package app.prefs.ipc;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.CursorWindow;
import android.os.Bundle;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The answering side of IDataStore: one SharedPreferences file per group, in the process that owns the provider.
public class DataStore extends IDataStore.Stub {
    /**
     * Type codes written into the second column of getCursor rows and matched by readCursor; both
     * sides have to agree on these numbers, and any unknown code is read as a string.
     */
    public static final int TYPE_STRING = 1;
    public static final int TYPE_INT = 2;
    public static final int TYPE_LONG = 3;
    public static final int TYPE_FLOAT = 4;
    public static final int TYPE_BOOLEAN = 5;

    public final Context context;

    /**
     * Key listeners are stored under group, a newline, then key, so group "a" with key "b" is
     * filed under "a\nb". Both maps are touched only from methods synchronized on this object.
     */
    public final Map<String, RemoteCallbackList<PrefsCallback>> listeners = new HashMap<>();

    public final Map<String, RemoteCallbackList<PrefsCallback>> globalListeners = new HashMap<>();

    public DataStore(Context context) {
        this.context = context;
    }

    /**
     * Context caches SharedPreferences by name, so looking the file up on every operation does not
     * reload it.
     */
    public SharedPreferences prefs(String group) {
        return context.getSharedPreferences(group, Context.MODE_PRIVATE);
    }

    @Override
    public float getFloat(String group, String key, float defValue) {
        return prefs(group).getFloat(key, defValue);
    }

    @Override
    public List<String> getStringList(String group, String key) {
        // Lists are stored as a JSON array string; a missing key or text that is not a JSON array
        // gives null, not an empty list.
        String json = prefs(group).getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(json);
            List<String> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
            return list;
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public int getInt(String group, String key, int defValue) {
        return prefs(group).getInt(key, defValue);
    }

    @Override
    public long getLong(String group, String key, long defValue) {
        return prefs(group).getLong(key, defValue);
    }

    @Override
    public String getString(String group, String key, String defValue) {
        return prefs(group).getString(key, defValue);
    }

    @Override
    public boolean getBoolean(String group, String key, boolean defValue) {
        return prefs(group).getBoolean(key, defValue);
    }

    @Override
    public boolean contains(String group, String key) {
        return prefs(group).contains(key);
    }

    @Override
    public void storeMap(String group, Map map) {
        // All entries go into one editor and one commit, and notification starts only after the
        // commit, so a listener that reads back sees every new value.
        SharedPreferences.Editor editor = prefs(group).edit();
        for (Object o : map.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            // Keys become strings through String.valueOf, so a null key is stored as "null".
            put(editor, String.valueOf(entry.getKey()), entry.getValue());
        }
        editor.commit();
        for (Object key : map.keySet()) {
            notifyChanged(group, String.valueOf(key));
        }
    }

    /**
     * Chooses the typed setter by runtime class: null removes the key, a List becomes a JSON array
     * string, and anything else, such as a Double or Short, is saved as its String.valueOf text,
     * so 2.5d is read back as the string "2.5".
     */
    public static void put(SharedPreferences.Editor editor, String key, Object value) {
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof List) {
            editor.putString(key, new JSONArray((List) value).toString());
        } else {
            editor.putString(key, String.valueOf(value));
        }
    }

    @Override
    public void putStringList(String group, String key, List<String> list) {
        // commit blocks until the file is written, so notifyChanged runs only once the new value
        // can be read.
        prefs(group).edit().putString(key, new JSONArray(list).toString()).commit();
        notifyChanged(group, key);
    }

    @Override
    public void putInt(String group, String key, int value) {
        prefs(group).edit().putInt(key, value).commit();
        notifyChanged(group, key);
    }

    @Override
    public void putLong(String group, String key, long value) {
        prefs(group).edit().putLong(key, value).commit();
        notifyChanged(group, key);
    }

    @Override
    public void putString(String group, String key, String value) {
        prefs(group).edit().putString(key, value).commit();
        notifyChanged(group, key);
    }

    @Override
    public void putFloat(String group, String key, float value) {
        prefs(group).edit().putFloat(key, value).commit();
        notifyChanged(group, key);
    }

    @Override
    public void putBoolean(String group, String key, boolean value) {
        prefs(group).edit().putBoolean(key, value).commit();
        notifyChanged(group, key);
    }

    @Override
    public void putBundle(String group, Bundle value) {
        // A null bundle returns before any write or notification.
        if (value == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs(group).edit();
        for (String key : value.keySet()) {
            // Bundle.get gives the values without a type, so put stores each by its runtime class;
            // keys are notified only after the single commit.
            put(editor, key, value.get(key));
        }
        editor.commit();
        for (String key : value.keySet()) {
            notifyChanged(group, key);
        }
    }

    @Override
    public void remove(String group, String key) {
        prefs(group).edit().remove(key).commit();
        notifyChanged(group, key);
    }

    @Override
    public void clearGroup(String group) {
        prefs(group).edit().clear().commit();
        // A null key tells listeners that the whole group changed; only group listeners receive
        // it, because notifyChanged skips the key lookup for null.
        notifyChanged(group, null);
    }

    @Override
    public synchronized void addListener(String group, String key, PrefsCallback callback) {
        // RemoteCallbackList ignores a second registration of the same callback and drops
        // callbacks whose process has died.
        callbacks(listeners, group + '\n' + key).register(callback);
    }

    @Override
    public synchronized void addGlobalListener(String group, PrefsCallback callback) {
        callbacks(globalListeners, group).register(callback);
    }

    @Override
    public synchronized void removeListener(String group, String key, PrefsCallback callback) {
        callbacks(listeners, group + '\n' + key).unregister(callback);
    }

    @Override
    public synchronized void removeGlobalListener(String group, PrefsCallback callback) {
        callbacks(globalListeners, group).unregister(callback);
    }

    /**
     * Creates the list on first use and leaves it in the map afterwards; this static helper has no
     * lock of its own, and its callers hold the DataStore monitor.
     */
    public static RemoteCallbackList<PrefsCallback> callbacks(Map<String, RemoteCallbackList<PrefsCallback>> map, String name) {
        RemoteCallbackList<PrefsCallback> list = map.get(name);
        if (list == null) {
            list = new RemoteCallbackList<>();
            map.put(name, list);
        }
        return list;
    }

    /**
     * Synchronized with the listener methods, so a register or unregister cannot change the maps
     * during a broadcast.
     */
    public synchronized void notifyChanged(String group, String key) {
        if (key != null) {
            broadcast(listeners.get(group + '\n' + key), group, key);
        }
        broadcast(globalListeners.get(group), group, key);
    }

    /**
     * beginBroadcast has to be paired with finishBroadcast, hence the finally; a RemoteException
     * from one callback is dropped so the others still hear the change. A null list means nobody
     * is listening.
     */
    public static void broadcast(RemoteCallbackList<PrefsCallback> list, String group, String key) {
        if (list == null) {
            return;
        }
        int n = list.beginBroadcast();
        try {
            for (int i = 0; i < n; i++) {
                try {
                    list.getBroadcastItem(i).onChanged(group, key);
                } catch (RemoteException ignore) {
                }
            }
        } finally {
            list.finishBroadcast();
        }
    }

    // One row per entry: key, type, value.
    @Override
    public CursorWindow getCursor(String group) {
        Map<String, ?> all = prefs(group).getAll();
        CursorWindow window = new CursorWindow(group);
        window.setNumColumns(3);
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            Object value = entry.getValue();
            // allocRow returns false once the window is full, and the loop stops there, so a very
            // large group comes back with only the rows that fit.
            if (!window.allocRow()) {
                break;
            }
            // The row just allocated is the last one, at the row count minus one.
            int row = window.getNumRows() - 1;
            window.putString(entry.getKey(), row, 0);
            if (value instanceof Integer) {
                window.putLong(TYPE_INT, row, 1);
                window.putLong((Integer) value, row, 2);
            } else if (value instanceof Long) {
                window.putLong(TYPE_LONG, row, 1);
                window.putLong((Long) value, row, 2);
            } else if (value instanceof Float) {
                window.putLong(TYPE_FLOAT, row, 1);
                // Floats travel as doubles and are narrowed again in readCursor: 0.1f is stored as
                // 0.10000000149011612 and comes back as 0.1f.
                window.putDouble((Float) value, row, 2);
            } else if (value instanceof Boolean) {
                window.putLong(TYPE_BOOLEAN, row, 1);
                // Booleans are stored as 1 or 0 and read back as value != 0.
                window.putLong(((Boolean) value) ? 1 : 0, row, 2);
            } else {
                // Strings, and string sets that SharedPreferences can also hold, end up here as
                // String.valueOf text, so a set reads back as one string such as "[a, b]".
                window.putLong(TYPE_STRING, row, 1);
                window.putString(String.valueOf(value), row, 2);
            }
        }
        return window;
    }

    /**
     * Rebuilds the typed map from getCursor's rows and then closes the window, so the window
     * cannot be read again; a null window gives an empty map.
     */
    public static Map<String, Object> readCursor(CursorWindow window) {
        Map<String, Object> map = new HashMap<>();
        if (window == null) {
            return map;
        }
        for (int row = 0; row < window.getNumRows(); row++) {
            String key = window.getString(row, 0);
            int type = (int) window.getLong(row, 1);
            switch (type) {
                case TYPE_INT:
                    // Ints were widened to long for the window and are cast back here.
                    map.put(key, (int) window.getLong(row, 2));
                    break;
                case TYPE_LONG:
                    map.put(key, window.getLong(row, 2));
                    break;
                case TYPE_FLOAT:
                    map.put(key, (float) window.getDouble(row, 2));
                    break;
                case TYPE_BOOLEAN:
                    map.put(key, window.getLong(row, 2) != 0);
                    break;
                default:
                    map.put(key, window.getString(row, 2));
                    break;
            }
        }
        window.close();
        return map;
    }
}
