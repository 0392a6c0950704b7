package app.util2;

import android.content.Context;

/** Sampling: whether this device falls in one bucket out of {@code buckets} (1 or less: always). */
public final class BucketSelector {
    public static boolean isInBucket(Context context, int buckets) {
        if (buckets <= 1) {
            return true;
        }
        return Math.floorMod(DeviceSeed.get(context).hashCode(), buckets) == 0;
    }
}
