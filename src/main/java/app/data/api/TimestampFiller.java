package app.data.api;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

import app.config.BytesHelper;

public final class TimestampFiller extends Lambda implements Function1 {
    private final long timestamp;
    private final String signature;

    private final String sessionId;

    public TimestampFiller(long timestamp, String signature, String sessionId) {
        super(1);
        this.timestamp = timestamp;
        this.signature = signature;
        this.sessionId = sessionId;
    }

    @Override
    public Object invoke(Object form) {
        fill((JSONObject) form);
        return Unit.INSTANCE;
    }

    public final void fill(JSONObject form) {
        try {
            Intrinsics.checkNotNullParameter(form, BytesHelper.concat(new byte[]{}, new byte[]{}));
            form.put(BytesHelper.concat(new byte[]{}, new byte[]{}), timestamp);
            form.put(BytesHelper.concat(new byte[]{}, new byte[]{}), signature);
            form.put(BytesHelper.concat(new byte[]{}, new byte[]{}), sessionId);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
