package app.util2;

import android.content.Context;

public final class LocationServiceHelper {
    // A system service, or null when the name is unknown or the lookup fails.
    public static Object getSystemService(Context context, String name) {
        try {
            return context.getSystemService(name);
        } catch (Exception e) {
            return null;
        }
    }
}
