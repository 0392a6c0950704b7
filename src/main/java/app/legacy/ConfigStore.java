/*
 * Wraps one private SharedPreferences file with string reads and writes, prefixing each key with
 * the section; in debug mode the file name gets a "_debug" suffix so debug values stay apart.
 */
package app.legacy;

import android.content.Context;
import android.content.SharedPreferences;

/** A named SharedPreferences file with string access; the debug flag picks a separate file. */
public class ConfigStore {
    protected final Context context;
    protected final SharedPreferences prefs;
    protected final String section;

    public ConfigStore(Context context, String name, String section, boolean debug) {
        this.context = context;
        // A null section becomes empty, so keys go in unprefixed; section "net." with key "host"
        // is stored as "net.host".
        this.section = section == null ? "" : section;
        this.prefs = context.getSharedPreferences(debug ? name + "_debug" : name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(section + key, defValue);
    }

    public void putString(String key, String value) {
        // apply() writes to disk in the background, but getString sees the new value at once.
        prefs.edit().putString(section + key, value).apply();
    }
}
