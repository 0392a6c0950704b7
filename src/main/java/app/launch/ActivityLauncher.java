/*
 * Starts DetailActivity with one string extra, which may be null, from any Context. The companion
 * method applies the default for an omitted value and then delegates to the main method.
 */
package app.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import chatgpt.DetailActivity;

import app.config.BytesHelper;

public final class ActivityLauncher {

    public static final void launchWithExtra(Context context,
                                              String value) {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra(BytesHelper.concat(new byte[]{}, new byte[]{}), value);
        // A non-Activity context, such as an application or service context, has no task to join,
        // so startActivity needs FLAG_ACTIVITY_NEW_TASK to create one.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // Bit 2 of the mask means the value was not given and defaults to null.
    public static void launchWithExtra$default(Context context, String value, int mask, Object unused) {
        if ((mask & 2) != 0) {
            value = null;
        }
        launchWithExtra(context, value);
    }
}
