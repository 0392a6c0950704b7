/*
 * Holds the values for one order submission and writes them into a JSONObject when invoked.
 * OrderApi.submitOrder builds it and passes it to ServiceLocator.fetch as a one-argument function
 * that fills the request body. All fields are final, so one instance always writes the same
 * content.
 */
package app.data.api;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.brilaria.lazyprofit.bean.VipOrder;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.BytesHelper;

public final class OrderBody extends Lambda implements Function1 {
    public final String accountId;
    public final VipOrder order;
    public final int quantity;
    public final String remark;
    public final String sessionId;
    public final String sign;
    public final String symbol;
    public final long timestamp;
    public final String tradeId;

    public OrderBody(long timestamp, String sign, String sessionId, VipOrder order, String accountId, String tradeId, String symbol, int quantity, String remark) {
        super(1);
        this.timestamp = timestamp;
        this.sign = sign;
        this.sessionId = sessionId;
        this.order = order;
        this.accountId = accountId;
        this.tradeId = tradeId;
        this.symbol = symbol;
        this.quantity = quantity;
        this.remark = remark;
    }

    public final void writeBody(JSONObject jsonObject) {
        try {
            Intrinsics.checkNotNullParameter(jsonObject, BytesHelper.concat(new byte[0], new byte[0]));
            // This must be the same timestamp that was signed, or the body and the signature would
            // disagree.
            jsonObject.put(BytesHelper.concat(new byte[0], new byte[0]), this.timestamp);
            jsonObject.put(BytesHelper.concat(new byte[0], new byte[0]), this.sign);
            jsonObject.put(BytesHelper.concat(new byte[0], new byte[0]), this.sessionId);
            // Channel and order ids are read from the VipOrder when the body is written, not when
            // it is constructed. Changes made to the order in between therefore show up in the
            // request.
            jsonObject.put(BytesHelper.concat(new byte[0], new byte[0]), this.order.getChannelId());
            jsonObject.put(BytesHelper.concat(new byte[0], new byte[0]), this.order.getOrderId());
            jsonObject.put(BytesHelper.concat(new byte[0], new byte[0]), this.accountId);
            jsonObject.put(BytesHelper.concat(new byte[0], new byte[0]), this.tradeId);
            jsonObject.put(BytesHelper.concat(new byte[0], new byte[0]), this.symbol);
            jsonObject.put(BytesHelper.concat(new byte[0], new byte[0]), this.quantity);
            // This constant is written unchanged for every order and does not depend on any
            // constructor argument.
            jsonObject.put(BytesHelper.concat(new byte[0], new byte[0]), 6);
            jsonObject.put(BytesHelper.concat(new byte[0], new byte[0]), this.remark);
        } catch (JSONException e) {
            // JSONException is a checked exception that invoke cannot declare, so it escapes
            // unchecked and stays the same exception object.
            throw sneakyThrow(e);
        }
    }

    @Override
    public Object invoke(Object obj) {
        // Any argument that is not a JSONObject fails here with ClassCastException. Unit is
        // returned because the caller needs only the side effect on the object.
        writeBody((JSONObject) obj);
        return Unit.INSTANCE;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
