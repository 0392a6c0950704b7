// Stand-in for the Alipay security SDK internals (AAR only): see the class comment.
package sdk.security.mobile.core.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/** Stand-in for the Alipay security SDK's preference store (AAR only). */
public final class NetworkStateManager {
    public static String readString(Context context, String prefName, String key, String defaultValue) {
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void writeValues(Context context, String prefName, Map<String, String> values) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }
}
