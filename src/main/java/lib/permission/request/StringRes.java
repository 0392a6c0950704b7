/*
 * Exposes the string resource id of the permission settings message as a constant.
 */
package lib.permission.request;

import com.melrodex.sxbj.R;

public final class StringRes {
    public static final int messageId = R.string.permission_settings_message;
}
