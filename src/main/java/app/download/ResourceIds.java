/*
 * Exposes two drawable resource ids from the app's generated R class as constants.
 */
package app.download;

import com.melrodex.sxbj.R;

/** Drawable resource ids. */
public final class ResourceIds {

    public static final int primaryResId = R.drawable.ic_baseline_play_circle_outline_24;
    public static final int secondaryResId = R.drawable.ic_baseline_access_time_24;
}
