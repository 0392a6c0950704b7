package app.core.common.config.rating;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import app.animation.N95ot65i.oNus5i9.u6;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Closes the dialog, then runs a callback. Used by the positive button
 *  of the second stage. */
public final class CloseClickListener extends ClickUtils.OnDebouncingClickListener {
    public final u6 dialog;
    public final Function0<Unit> callback;

    public CloseClickListener(u6 dialog, Function0<Unit> callback) {
        super();
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onDebouncingClick(View view) {
        dialog.dismiss();
        // Simple callback invocation on button click
        callback.invoke();
    }
}
