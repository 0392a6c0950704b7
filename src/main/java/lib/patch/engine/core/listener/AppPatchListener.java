/*
 * Returns one of three codes for a patch path. The patching switch in PatchSettings is checked
 * first, so a disabled engine answers ERROR_DISABLED even for a missing file; after that, a null
 * path, a non-file or an empty file gives ERROR_NO_FILE.
 */
package lib.patch.engine.core.listener;

import android.content.Context;

import java.io.File;

import lib.patch.engine.core.state.PatchSettings;

// Checks a received patch before it is applied: 0 = accepted.
public class AppPatchListener {
    public static final int OK = 0;
    public static final int ERROR_DISABLED = -1;
    public static final int ERROR_NO_FILE = -2;

    public final Context context;

    public AppPatchListener(Context context) {
        this.context = context;
    }

    public int onPatchReceived(String path) {
        if (!PatchSettings.with(context).isEnabled()) {
            return ERROR_DISABLED;
        }
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile() || file.length() == 0) {
            return ERROR_NO_FILE;
        }
        return OK;
    }
}
