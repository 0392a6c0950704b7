/*
 * Forwards each CrashReport call (isShowing, show, setOnShowListener) to the rating dialog. The
 * dialog is built through a Lazy over RatingDialogFactory on the first getDialog() call.
 * Constructing the wrapper creates no views; the first forwarded call does, and later calls reuse
 * that same dialog.
 */
package app.core.common.config.rating;

import android.content.DialogInterface;

import androidx.activity.ComponentActivity;

import app.animation.N95ot65i.oNus5i9.u6;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Thin wrapper around the lazily created rating dialog. */
public final class RatingDialogWrapper implements CrashReport {

    public final Lazy<u6> lazyDialog;

    public RatingDialogWrapper(ComponentActivity activity, Function0<Unit> onDismiss, Function0<Unit> onClose) {
        lazyDialog = LazyKt.lazy(new RatingDialogFactory(activity, onDismiss, onClose));
    }

    @Override
    public boolean isShowing() {
        return getDialog().isShowing();
    }

    @Override
    public void show() {
        getDialog().show();
    }

    @Override
    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        getDialog().setOnShowListener(listener);
    }

    public final u6 getDialog() {
        return lazyDialog.getValue();
    }
}
