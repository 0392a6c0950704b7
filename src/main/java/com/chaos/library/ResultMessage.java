package com.chaos.library;

import org.json.JSONObject;

/** The answer of a plugin to one call of the page, addressed by the call's callback id. */
public class ResultMessage {
    public static final int STATUS_OK = 0;
    public static final int STATUS_ERROR = 1;

    public final String callbackId;
    public final int status;
    public final Object payload;

    public ResultMessage(String callbackId, int status, Object payload) {
        this.callbackId = callbackId;
        this.status = status;
        this.payload = payload;
    }

    public void encodeAsJsMessage(StringBuilder sb) {
        sb.append("{\"callbackId\":").append(JSONObject.quote(callbackId))
                .append(",\"status\":").append(status)
                .append(",\"data\":").append(NotifyMessage.toJsValue(payload))
                .append('}');
    }
}
