/*
 * Builds easing curves once, in a static initializer, and exposes three as shared constants: two
 * stock androidx curves and a custom quintic ease-out that any animation can reuse.
 */
package app.animation;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class Interpolators {
    public static final Interpolator ease;
    public static final Interpolator altEase;
    public static final Interpolator quinticEaseOut;

    static {
        // Only three of the interpolators built here are kept in fields.
        new LinearInterpolator();
        new androidx.interpolator.view.animation.FastOutSlowInInterpolator();
        // The three fields are final and assigned only in this block, so each is set exactly once,
        // when the class is first initialized.
        ease = new androidx.interpolator.view.animation.FastOutLinearInInterpolator();
        altEase = new androidx.interpolator.view.animation.LinearOutSlowInInterpolator();
        new DecelerateInterpolator();
        new AccelerateInterpolator();
        new AccelerateDecelerateInterpolator();
        quinticEaseOut = new Interpolator() {
            @Override
            public float getInterpolation(float t) {
                // Shifting t makes f run from -1 to 0, so f^5 + 1 maps 0 to 0 and 1 to 1; t = 0.5
                // gives 0.96875, so motion is fast early and slows sharply near the end.
                float f = t - 1.0f;
                return f * f * f * f * f + 1.0f;
            }
        };
    }
}
