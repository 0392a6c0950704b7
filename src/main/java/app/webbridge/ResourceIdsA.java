package app.webbridge;

import com.melrodex.sxbj.R;

/** String resources of the VIP order list and submit. */
public final class ResourceIdsA {
    public static final int loadFailed = R.string.trade_orders_load_failed;
    public static final int submitFailed = R.string.trade_order_submit_failed;
}
