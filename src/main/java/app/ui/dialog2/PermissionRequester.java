/*
 * Decides how to answer a request for a set of runtime permissions. If all of them are already
 * held, it reports success at once. If any was asked for within the past day, it refuses with a
 * short toast. Otherwise it shows a PermissionDialog for the permissions. The time of each request
 * is kept in preferences under KEY_PREFIX plus the permission name, which spaces repeat requests
 * one day apart. The class is used through its single INSTANCE, created with its constants in the
 * static block.
 */
package app.ui.dialog2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.collections.ArraysKt;

import android.app.Activity;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

import app.prefs.PrefsUtil;
import app.config.BytesHelper;

public final class PermissionRequester {
    public static final boolean DEBUG;
    public static final String STORE_NAME;
    public static final String KEY_PREFIX;
    public static final String LOG_TAG;
    public static final PermissionRequester INSTANCE;

    public final void requestPermissions(Activity activity, String[] permissions, Function2<? super List<String>, ? super Boolean, Unit> grantedCallback, Function0<Unit> deniedCallback) {
        // The double negation throws IllegalArgumentException when the permissions array is empty.
        if (!(!(permissions.length == 0))) {
            String message = BytesHelper.concat(new byte[]{}, new byte[]{});
            throw new IllegalArgumentException(message.toString());
        }
        if (XXPermissions.isGranted(activity, ArraysKt.toList(permissions))) {
            if (DEBUG) {
                Log.e(LOG_TAG, BytesHelper.concat(new byte[]{}, new byte[]{}));
            }
            Boolean granted = true;
            // The granted list is null on this path, so callers must not rely on it when the flag
            // is true.
            grantedCallback.invoke(null, granted);
            return;
        }
        List<String> reqList = new ArrayList<>();
        // A permission already asked within the last day is not asked again.
        for (String permission : permissions) {
            if (DEBUG) {
                Log.e(LOG_TAG, BytesHelper.concat(new byte[]{}, new byte[]{}) + permission);
            }
            // 86400000 ms is 24 hours. A permission never stored reads as 0, so the difference is
            // the whole current epoch time and the permission is always asked. One stored an hour
            // ago gives 3600000, which is not above the limit and leads to the toast below.
            if (System.currentTimeMillis() - PrefsUtil.loadLong(STORE_NAME, activity, KEY_PREFIX + permission, 0L) > 86400000L) {
                reqList.add(permission);
                // The time is saved as soon as the permission joins the list, before the dialog
                // shows or the user answers.
                PrefsUtil.saveLong(STORE_NAME, activity, KEY_PREFIX + permission, System.currentTimeMillis());
                continue;
            }
            boolean useCommonMessage = false;
            String message = "";
            // Each case narrows by hash code and then confirms with equals, so only an exact
            // permission string picks its message. Any other permission keeps the empty message.
            switch (permission.hashCode()) {
                case -1813079487:
                    if (permission.equals(BytesHelper.concat(new byte[]{}, new byte[]{}))) {
                        useCommonMessage = true;
                    }
                    break;
                case -406040016:
                    if (permission.equals(BytesHelper.concat(new byte[]{}, new byte[]{}))) {
                        message = BytesHelper.concat(new byte[]{}, new byte[]{});
                    }
                    break;
                case 463403621:
                    if (permission.equals(BytesHelper.concat(new byte[]{}, new byte[]{}))) {
                        message = BytesHelper.concat(new byte[]{}, new byte[]{});
                    }
                    break;
                case 1365911975:
                    if (permission.equals(BytesHelper.concat(new byte[]{}, new byte[]{}))) {
                        useCommonMessage = true;
                    }
                    break;
                case 1831139720:
                    if (permission.equals(BytesHelper.concat(new byte[]{}, new byte[]{}))) {
                        message = BytesHelper.concat(new byte[]{}, new byte[]{});
                    }
                    break;
                default:
                    break;
            }
            // Two of the cases share one common message, which is set here rather than in each
            // case.
            if (useCommonMessage) {
                message = BytesHelper.concat(new byte[]{}, new byte[]{});
            }
            ToastUtils.showShort(message);
            deniedCallback.invoke();
            // Returning on the first recently asked permission skips the dialog for the whole set,
            // even though times for permissions earlier in the array have already been saved.
            return;
        }
        // This is reached only when every permission was last asked more than a day ago, so
        // reqList then holds them all.
        new PermissionDialog(activity, reqList, grantedCallback, deniedCallback).show();
    }

    static {
        PermissionRequester permissionRequester = new PermissionRequester();
        INSTANCE = permissionRequester;
        DEBUG = false;
        STORE_NAME = BytesHelper.concat(new byte[]{}, new byte[]{});
        KEY_PREFIX = BytesHelper.concat(new byte[]{}, new byte[]{});
        LOG_TAG = BytesHelper.concat(new byte[]{}, new byte[]{});
    }
}
