/*
 * Lets an activity-bound helper be initialised with a GoodsItem, asked whether to show, attached
 * and stopped.
 */
package app.callback;

import android.app.Activity;

import app.webbridge.data.equity.GoodsItem;

public interface ActivityHelper {
    void init(Activity activity, GoodsItem product);

    boolean shouldShow(Activity fragmentActivity, boolean isVip2, boolean isTradePage);

    void attach(Activity activity);

    void stop();
}
