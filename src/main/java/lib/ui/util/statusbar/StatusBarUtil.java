/*
 * Three independent static calls on an activity's window or on resources: one makes the status bar
 * transparent, one lays content out beneath it, and one reads its height in pixels.
 */
package lib.ui.util.statusbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Status-bar helpers on the framework's window flags. */
public final class StatusBarUtil {
    public static void setTranslucent(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag would override the color set below, and the system-bar flag is
        // needed for setStatusBarColor to take effect, so both flags are set first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setLayoutFullscreen(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // ORs onto the current flags so earlier settings stay; content then lays out under the
        // status bar.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier answers 0 when the framework has no such dimension, which gives height 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
