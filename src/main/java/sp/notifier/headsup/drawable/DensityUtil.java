/*
 * Converts dp to pixels by display density, rounded; 10dp at 1.5 gives 15.
 */
package sp.notifier.headsup.drawable;

import android.content.Context;

public final class DensityUtil {
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
