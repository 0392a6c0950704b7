// Stand-in for androidx.interpolator (FastOutSlowInInterpolator): the same Material cubic-bezier curve, through the framework's
// PathInterpolator.
package androidx.interpolator.view.animation;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public class FastOutSlowInInterpolator implements Interpolator {
    private final PathInterpolator curve = new PathInterpolator(0.4f,0f,0.2f,1f);

    @Override
    public float getInterpolation(float input) {
        return curve.getInterpolation(input);
    }
}
