/*
 * Looks up a system service by name, returning null when the context or the name is null.
 */
package app.core.sdk.util;

import android.content.Context;

public final class ServiceLocator {
    public static Object getService(Context context, String name) {
        if (context == null || name == null) {
            return null;
        }
        return context.getSystemService(name);
    }
}
