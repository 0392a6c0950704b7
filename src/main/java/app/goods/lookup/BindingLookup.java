package app.goods.lookup;

import app.net.config.UrlConfig;
import app.webbridge.data.equity.GoodsItem;
import app.webbridge.data.equity.TradeRecord;
import barrage.cache.BarrageCache;

import java.util.List;

/**
 * Finds the goods item an order is placed for among the items of the loaded price list, and
 * the address its pay order is requested from.
 */
public final class BindingLookup {

    /** The record of the goods item with this code; an untyped record when the list does not hold it. */
    public final TradeRecord lookupBinding(String orderNo) {
        List<GoodsItem> items = BarrageCache.INSTANCE.getCommentList();
        if (items != null) {
            for (GoodsItem item : items) {
                if (item.code.equals(orderNo)) {
                    return new TradeRecord(item.code, item.name, item.quantity, item.unit);
                }
            }
        }
        return new TradeRecord(orderNo, null, 0, "");
    }

    /** The pay-order address for the record. */
    public final String describeMode(TradeRecord record) {
        return UrlConfig.INSTANCE.getReportUrl();
    }
}
