/*
 * The content is laid out in this drawable's bounds shrunk by `inset` on each side, and a
 * translucent black rounded rect the same size, shifted by (dx, dy), is painted before it so the
 * content covers most of it. setBounds must run before draw, since onBoundsChange is what fills
 * shadowRect. Alpha changes reach both layers.
 */
package org.xal.notificationhelper.drawable;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

// Draws a soft shadow offset by (dx, dy) under the wrapped drawable, which is inset by `inset` on every side.
public class ShadowDrawable extends Drawable {
    public final Drawable content;
    public final int inset;
    public final float dx;
    public final float dy;
    public final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF shadowRect = new RectF();

    public ShadowDrawable(Resources res, Drawable content, int inset, float dx, float dy) {
        this.content = content;
        this.inset = inset;
        this.dx = dx;
        this.dy = dy;
        // ARGB colour: black with alpha 0x33 out of 0xFF.
        shadowPaint.setColor(0x33000000);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Example: bounds (0, 0, 100, 60) with inset 8 give content bounds (8, 8, 92, 52).
        content.setBounds(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset);
        shadowRect.set(content.getBounds());
        shadowRect.offset(dx, dy);
    }

    @Override
    public boolean getPadding(Rect padding) {
        padding.set(inset, inset, inset, inset);
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        // The corner radius reuses the inset value.
        canvas.drawRoundRect(shadowRect, inset, inset, shadowPaint);
        content.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        content.setAlpha(alpha);
        // The shadow keeps a fifth of the requested alpha, so 255 gives 51.
        shadowPaint.setAlpha(alpha / 5);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        content.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
