package app.util2;

import java.io.File;

// A device whose system holds an su binary counts as suspicious.
public final class RootDetector {
    public static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su"};

    public static boolean isSuspiciousDevice() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
