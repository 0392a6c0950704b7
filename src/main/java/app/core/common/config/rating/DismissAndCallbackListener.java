package app.core.common.config.rating;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import app.animation.N95ot65i.oNus5i9.u6;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Click listener that dismisses the dialog and then runs a callback. */
public final class DismissAndCallbackListener extends ClickUtils.OnDebouncingClickListener {
    public final u6 dialog;
    public final Function0<Unit> callback;

    public DismissAndCallbackListener(u6 dialog, Function0<Unit> callback) {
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
