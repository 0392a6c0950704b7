package app.util2;

import android.os.Build;

/** Whether the device runs an Android version the remote settings support (Lollipop and later). */
public final class DeviceInfo {
    public static boolean isSupportedDevice() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
