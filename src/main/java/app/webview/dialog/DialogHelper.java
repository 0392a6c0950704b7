/*
 * Shows and dismisses Android dialogs without letting any exception escape. Both methods skip the
 * call when a dialog of type 1003 belongs to an Activity that is going away, and they unwrap one
 * ContextWrapper layer to reach that Activity.
 */
package app.webview.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Window;

import app.config.BytesHelper;

public class DialogHelper {
    static {
        BytesHelper.concat(new byte[] {}, new byte[] {});
    }

    public static void dismissSafely(Dialog dialog) {
        if (dialog == null) return;
        try {
            Window window = dialog.getWindow();
            if (window == null) return;

            // 1003 is TYPE_APPLICATION_ATTACHED_DIALOG
            boolean isAppDialog = window.getAttributes().type == 1003;
            if (isAppDialog) {
                Context ctx = dialog.getContext();
                // Only one wrapper layer is unwrapped, so an Activity nested deeper is not
                // recognised and the dismiss goes ahead.
                if (ctx instanceof ContextWrapper) {
                    ctx = ((ContextWrapper) ctx).getBaseContext();
                }
                if (ctx instanceof Activity && ((Activity) ctx).isFinishing()) {
                    return;
                }
            }

            if (dialog.isShowing()) {
                dialog.dismiss();
                // Listeners are cleared only when the dialog was showing; a dialog that was
                // already hidden keeps them.
                dialog.setOnDismissListener(null);
                dialog.setOnShowListener(null);
                dialog.setOnKeyListener(null);
                dialog.setOnCancelListener(null);
            }
        } catch (Throwable ignored) {}
    }

    public static boolean showSafely(Dialog dialog) {
        if (dialog == null) return false;
        try {
            Window window = dialog.getWindow();
            // A dialog with no window throws here, and the method returns false through the catch.
            boolean isAppDialog = window.getAttributes().type == 1003;
            if (isAppDialog) {
                Context ctx = dialog.getContext();
                if (ctx instanceof ContextWrapper) {
                    ctx = ((ContextWrapper) ctx).getBaseContext();
                }
                // Unlike dismissSafely, this refuses a type 1003 dialog whose unwrapped context is
                // not an Activity, and it checks for a destroyed Activity as well as a finishing
                // one.
                if (!(ctx instanceof Activity)) return false;
                Activity a = (Activity) ctx;
                if (a.isFinishing() || a.isDestroyed()) return false;
            }

            // Returns true only when show() was actually called; an already showing dialog gives
            // false.
            if (dialog.isShowing()) return false;
            dialog.show();
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }
}
