/*
 * Holds the string resource id for a denied download permission.
 */
package plugin.core;

import com.melrodex.sxbj.R;

public final class Messages {
    public static final int permissionDenied = R.string.download_permission_denied;
}
