/*
 * Checks whether this process holds a permission, using its own pid and uid.
 */
package app.util2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

public final class PermissionUtil {
    // 0 (PackageManager.PERMISSION_GRANTED) when the app holds the permission.
    public static int checkPermission(Context context, String permission) {
        // A missing context or permission name counts as denied instead of throwing.
        if (context == null || permission == null || permission.isEmpty()) {
            return PackageManager.PERMISSION_DENIED;
        }
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
