/*
 * Frame for the notification content; its background is a white rounded shape wrapped in a shadow
 * offset by 4 dp on each axis.
 */
package overlay.notification.ui.popup;

import android.content.Context;
import android.content.res.Resources;
import android.widget.FrameLayout;

import org.xal.notificationhelper.drawable.ShadowDrawable;
import sp.notifier.headsup.notification.DimenIds;
import sp.notifier.headsup.drawable.BorderDrawable;
import sp.notifier.headsup.drawable.DensityUtil;
import sp.notifier.headsup.drawable.RoundedRectShape;

public class RoundedFrameLayout extends FrameLayout {
    @SuppressWarnings("deprecation") public RoundedFrameLayout(Context context) {
        super(context);
        final Resources res = context.getResources();
        // The same inset dimension sets both the shape's size and the shadow's inset, so the two
        // stay matched.
        int inset = res.getDimensionPixelSize(DimenIds.insetSize);
        BorderDrawable normal = new RoundedRectShape(0xffffffff);
        normal.setSize(inset);
        float dx = DensityUtil.dpToPx(context, 4);
        float dy = DensityUtil.dpToPx(context, 4);
        setBackgroundDrawable(new ShadowDrawable(res, normal, inset, dx, dy));
    }
}
