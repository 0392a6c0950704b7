/*
 * One shared, stateless instance turns the raw response of an order submission into a TradeKey
 * through TradeJsonParser.parseAccount. OrderApi.submitOrder passes it as the mapper.
 */
package app.data.api;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.webbridge.data.equity.TradeKey;
import app.goods.lookup.TradeJsonParser;

import app.config.BytesHelper;

public final class OrderResultMapper extends Lambda<TradeKey> implements Function1<Object, TradeKey> {
    public static final OrderResultMapper INSTANCE = new OrderResultMapper();

    public OrderResultMapper() {
        super(1);
    }

    @Override
    public final TradeKey invoke(Object obj) {
        // A null response throws here, before the parser sees it.
        Intrinsics.checkNotNullParameter(obj, BytesHelper.concat(new byte[]{ -83, 69 }, new byte[]{ -60, 49 }));
        return TradeJsonParser.INSTANCE.parseAccount(obj);
    }
}
