// Stand-in for androidx.interpolator (LinearOutSlowInInterpolator): the same Material cubic-bezier curve, through the framework's
// PathInterpolator.
package androidx.interpolator.view.animation;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public class LinearOutSlowInInterpolator implements Interpolator {
    private final PathInterpolator curve = new PathInterpolator(0f,0f,0.2f,1f);

    @Override
    public float getInterpolation(float input) {
        return curve.getInterpolation(input);
    }
}
