package app.data.api;

import app.goods.lookup.TradeJsonParser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.config.BytesHelper;

public final class StringMapper extends Lambda<String> implements Function1<Object, String> {
    public static final StringMapper INSTANCE = new StringMapper();

    public StringMapper() {
        super(1);
    }

    @Override
    public final String invoke(Object body) {
        Intrinsics.checkNotNullParameter(body, BytesHelper.concat(new byte[]{}, new byte[]{112, 124}));
        return TradeJsonParser.INSTANCE.verifySignedValue(body);
    }
}
