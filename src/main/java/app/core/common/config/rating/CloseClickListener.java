package app.core.common.config.rating;

import android.view.View;

import i69.o5.eu.i6oN.oNus5i9_2;
import app.animation.N95ot65i.oNus5i9.u6;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Closes the dialog, then runs a callback. Used by the positive button
 *  of the second stage. */
public final class CloseClickListener extends oNus5i9_2 {
    public final u6 dialog;
    public final Function0<Unit> callback;

    public CloseClickListener(u6 dialog, Function0<Unit> callback) {
        super();
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void i6oN(View view) {
        dialog.dismiss();
        // Simple callback invocation on button click
        callback.invoke();
    }
}
