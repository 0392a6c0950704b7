package app.core.common.config.rating;

import android.content.DialogInterface;

/** A dialog that can be shown and asked whether it shows. */
public interface CrashReport {
    boolean isShowing();

    void show();

    void setOnShowListener(DialogInterface.OnShowListener listener);
}
