package app.data.api;

import app.goods.lookup.TradeJsonParser;
import app.webbridge.data.equity.StockHolding;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.config.BytesHelper;

public final class EntryListMapper extends Lambda<List<? extends StockHolding>> implements Function1<Object, List<? extends StockHolding>> {

    public static final EntryListMapper INSTANCE = new EntryListMapper();

    public EntryListMapper() {
        super(1);
    }

    @Override
    public final List<StockHolding> invoke(Object body) {
        Intrinsics.checkNotNullParameter(body, BytesHelper.concat(new byte[]{}, new byte[]{}));
        return TradeJsonParser.INSTANCE.parseEntries(body);
    }
}
