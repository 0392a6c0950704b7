/*
 * Fills the rect held in BorderDrawable's bounds field with one anti-aliased paint, using extent
 * as both corner radii.
 */
package sp.notifier.headsup.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;

// A filled rounded rectangle inside the bounds worked out by BorderDrawable.
public class RoundedRectShape extends BorderDrawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundedRectShape(int color) {
        paint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        float radius = extent;
        canvas.drawRoundRect(bounds, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        // Invalidates after the paint changes so the host redraws with the new alpha or filter.
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Anti-aliased corners and alpha leave partly transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }
}
