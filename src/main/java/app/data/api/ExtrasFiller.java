package app.data.api;

import app.webbridge.data.equity.TradeRecord;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

import app.config.BytesHelper;

public final class ExtrasFiller extends Lambda implements Function1 {

    private final String key;
    private final JSONObject payload;
    private final Map<String, String> params;
    private final String token;
    private final TradeRecord record;
    private final String signedQuery;
    private final String sessionId;

    public ExtrasFiller(String sessionId, String signedQuery,
                 String token, String key, TradeRecord record, JSONObject payload, Map<String, String> params) {
        super(1);
        this.sessionId = sessionId;
        this.signedQuery = signedQuery;
        this.token = token;
        this.key = key;
        this.record = record;
        this.payload = payload;
        this.params = params;
    }

    public final void fill(JSONObject form) {
        try {
            Intrinsics.checkNotNullParameter(form, BytesHelper.concat(new byte[]{}, new byte[]{}));
            form.put(BytesHelper.concat(new byte[]{}, new byte[]{}), sessionId);
            form.put(BytesHelper.concat(new byte[]{}, new byte[]{}), signedQuery);
            form.put(BytesHelper.concat(new byte[]{}, new byte[]{}), token);
            form.put(BytesHelper.concat(new byte[]{}, new byte[]{}), key);
            form.put(BytesHelper.concat(new byte[]{}, new byte[]{}), record.getCode());
            form.put(BytesHelper.concat(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            form.put(BytesHelper.concat(new byte[]{}, new byte[]{}), payload);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                form.put(entry.getKey(), entry.getValue());
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object invoke(Object p1) {
        fill((JSONObject) p1);
        return Unit.INSTANCE;
    }

    // Rethrows checked exceptions such as JSONException unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
