/*
 * Builds the JSON answers the purchase plugins send to the page. Each answer has a status word
 * from the four constants here, plus an optional message, code and data.
 */
package app.trade.iap;

import org.json.JSONException;
import org.json.JSONObject;

/** The answers the purchase plugins hand back to the page: {"status": ..., "message": ..., "code": ..., "data": ...}. */
final class IapResults {
    static final String OK = "ok";
    static final String PAID = "paid";
    static final String CANCELLED = "cancelled";
    static final String ERROR = "error";

    static JSONObject of(String status, String message, Object code, Object data) {
        JSONObject result = new JSONObject();
        try {
            result.put("status", status);
            // putOpt skips null values, so for example of(ERROR, null, null, null) yields only
            // {"status":"error"}.
            result.putOpt("message", message);
            result.putOpt("code", code);
            result.putOpt("data", data);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }
}
