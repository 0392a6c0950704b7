/*
 * Copies five R.string ids into named constants. The text shown comes from the referenced
 * resource, whose name does not always match the field name, so check what each field points to
 * before reusing it.
 */
package app.shop.core;

import com.melrodex.sxbj.R;

/** String resources of the purchase flow. */
public final class ResourceIds {
    public static final int notLoggedInText = R.string.trade_network_unavailable;
    public static final int limitText = R.string.trade_limit_reached;
    public static final int errorText = R.string.trade_pay_failed;
    public static final int successText = R.string.trade_wechat_not_installed;
    public static final int confirmText = R.string.trade_pay_cancelled;
}
