/*
 * Supplies the rating dialog on demand. invoke() makes a RatingDialogBuilder from the stored
 * activity and callbacks, sets layout tp, passes false to s5 and eN, and returns the dialog built
 * with style gk. RatingDialogWrapper gives this to LazyKt.lazy, so invoke runs at most once per
 * wrapper.
 */
package app.core.common.config.rating;

import androidx.activity.ComponentActivity;

import com.melrodex.sxbj.R;

import app.animation.N95ot65i.oNus5i9.u6;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Builds the rating dialog from the tp layout with the gk style. */
public final class RatingDialogFactory extends Lambda<u6> implements Function0<u6> {
    public final ComponentActivity activity;
    public final Function0<Unit> onDismiss;
    public final Function0<Unit> onClose;

    public RatingDialogFactory(ComponentActivity activity, Function0<Unit> onDismiss, Function0<Unit> onClose) {
        super(0);
        this.activity = activity;
        this.onDismiss = onDismiss;
        this.onClose = onClose;
    }

    @Override
    public final u6 invoke() {
        RatingDialogBuilder builder = new RatingDialogBuilder(activity, onDismiss, onClose);
        builder.a5puNttis(R.layout.tp);
        builder.s5(false);
        builder.eN(false);
        return builder.i6oN(R.style.gk);
    }
}
