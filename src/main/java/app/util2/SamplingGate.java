package app.util2;

import android.content.Context;

/** Sampling: whether this device falls within {@code percent} percent (100 or more: always; 0 or less: never). */
public final class SamplingGate {
    public static boolean isInPercent(Context context, int percent) {
        if (percent >= 100) {
            return true;
        }
        if (percent <= 0) {
            return false;
        }
        return Math.floorMod(DeviceSeed.get(context).hashCode(), 100) < percent;
    }
}
