package app.util2;

import android.content.Context;
import android.content.pm.PackageManager;

/** Whether the device-id provider may be used: only with the phone-state permission granted. */
public final class ProviderFlags {
    public static boolean isEnabled(Context context) {
        return context.checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;
    }
}
