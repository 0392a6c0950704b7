/*
 * Carries the values for one page request and writes them into a JSONObject when invoked.
 * OrderApi.fetchOrderPage builds it with the same timestamp, session id and token it signed, and
 * ServiceLocator.fetch uses it to fill the request body. The fields are final, so the written
 * content does not change between calls.
 */
package app.data.api;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.BytesHelper;

public final class PageQueryBody extends Lambda implements Function1 {
    public final String category;
    public final int page;
    public final String sessionId;
    public final String sign;
    public final int size;
    public final long timestamp;
    public final String token;

    public PageQueryBody(long timestamp, String sign, String sessionId, String token, int page, int size, String category) {
        super(1);
        this.timestamp = timestamp;
        this.sign = sign;
        this.sessionId = sessionId;
        this.token = token;
        this.page = page;
        this.size = size;
        this.category = category;
    }

    public final void writeBody(JSONObject jsonObject) {
        try {
            Intrinsics.checkNotNullParameter(jsonObject, BytesHelper.concat(new byte[0], new byte[0]));
            // The constant value mirrors the first entry of the signed map in fetchOrderPage.
            jsonObject.put(BytesHelper.concat(new byte[0], new byte[0]), "");
            jsonObject.put(BytesHelper.concat(new byte[0], new byte[0]), this.timestamp);
            jsonObject.put(BytesHelper.concat(new byte[0], new byte[0]), this.sign);
            jsonObject.put(BytesHelper.concat(new byte[0], new byte[0]), this.sessionId);
            jsonObject.put(BytesHelper.concat(new byte[0], new byte[0]), this.token);
            // Page and size are written as JSON numbers, whereas the signed map holds them as
            // their decimal strings.
            jsonObject.put(BytesHelper.concat(new byte[0], new byte[0]), this.page);
            jsonObject.put(BytesHelper.concat(new byte[0], new byte[0]), this.size);
            // With org.json, putting a null value removes the key, so a null category leaves the
            // field out entirely.
            jsonObject.put(BytesHelper.concat(new byte[0], new byte[0]), this.category);
        } catch (JSONException e) {
            // The checked JSONException is rethrown unchecked because invoke cannot declare it.
            throw sneakyThrow(e);
        }
    }

    @Override
    public Object invoke(Object obj) {
        // A non-JSONObject argument throws ClassCastException. The Unit return only satisfies
        // Function1.
        writeBody((JSONObject) obj);
        return Unit.INSTANCE;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
