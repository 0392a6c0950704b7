package app.data.api;

import app.goods.lookup.TradeJsonParser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONArray;

import app.config.BytesHelper;

public final class JsonArrayMapper extends Lambda<JSONArray> implements Function1<Object, JSONArray> {

    public static final JsonArrayMapper INSTANCE = new JsonArrayMapper();

    public JsonArrayMapper() {
        super(1);
    }

    @Override
    public final JSONArray invoke(Object body) {
        Intrinsics.checkNotNullParameter(body, BytesHelper.concat(new byte[]{-16, 30}, new byte[]{-103, 106}));
        return TradeJsonParser.INSTANCE.toJsonArray(body);
    }
}
