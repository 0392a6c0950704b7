/*
 * Stores the update task list as one JSON array string in a private preferences file and reads it
 * back as InfoWrapper objects. Also sends the install-done broadcast, limited to receivers in this
 * app's own package. listTasks returns tasks only after saveTasks has stored some.
 */
package sp.sdk.config;

import android.content.Context;
import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

// The update tasks last received from the server (kept in preferences) and the updater's package-local broadcasts.
public final class SyncBroadcasts {
    public static final String ACTION_RESULT = "com.melrodex.sxbj.update.RESULT";
    public static final String ACTION_INSTALLED = "com.melrodex.sxbj.update.INSTALLED";
    public static final String EXTRA_PACKAGE = "package";
    public static final String PREFS = "update_tasks";
    public static final String KEY_TASKS = "tasks";

    /**
     * Malformed JSON gives an empty list, because the array is parsed in one step before any entry
     * is added. An element that is not an object reaches InfoWrapper as null.
     */
    public static List<InfoWrapper> listTasks(Context context) {
        List<InfoWrapper> list = new ArrayList<>();
        String stored = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_TASKS, null);
        if (stored == null) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(stored);
            for (int i = 0; i < array.length(); i++) {
                list.add(new InfoWrapper(array.optJSONObject(i)));
            }
        } catch (JSONException ignored) {
        }
        return list;
    }

    /**
     * A null array stores null, which removes the key, so listTasks then returns an empty list.
     */
    public static void saveTasks(Context context, JSONArray tasks) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_TASKS, tasks != null ? tasks.toString() : null).apply();
    }

    public static void notifyInstalled(Context context, String packageName) {
        Intent intent = new Intent(ACTION_INSTALLED);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_PACKAGE, packageName);
        context.sendBroadcast(intent);
    }
}
