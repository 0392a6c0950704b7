/*
 * Wraps a plain AlertDialog whose message is the kind number as text, with one OK button that just
 * closes it; Factory only calls the constructor.
 */
package lib.ui.base.core.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

// A notice shown to the user, picked by its kind (11 = the account was signed out elsewhere).
public class NoticeDialog {
    public final Context context;
    public final int kind;
    public AlertDialog dialog;

    public NoticeDialog(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public static final class Factory {
        public static NoticeDialog create(Context context, int kind) {
            return new NoticeDialog(context, kind);
        }
    }

    /**
     * Each call builds and shows a new dialog and keeps only the latest one in the field; the
     * optional listener runs whenever that dialog closes, whether by OK or otherwise.
     */
    public void show(DialogInterface.OnDismissListener onDismiss) {
        dialog = new AlertDialog.Builder(context)
                .setMessage(String.valueOf(kind))
                .setPositiveButton(android.R.string.ok, null)
                .create();
        if (onDismiss != null) {
            dialog.setOnDismissListener(onDismiss);
        }
        dialog.show();
    }
}
