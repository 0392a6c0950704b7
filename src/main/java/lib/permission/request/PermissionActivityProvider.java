/*
 * Returns the permission screen class for building its start intent.
 */
package lib.permission.request;

public final class PermissionActivityProvider {
    public static Class<?> getActivityClass() {
        return PermissionActivity.class;
    }
}
