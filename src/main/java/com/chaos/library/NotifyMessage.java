package com.chaos.library;

import org.json.JSONArray;
import org.json.JSONObject;

/** A notice from the native side to the page (not the answer of a call), e.g. a network change. */
public class NotifyMessage {
    public final String type;
    public final String value;

    public NotifyMessage(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public void encodeToJs(StringBuilder sb) {
        sb.append("{\"type\":").append(JSONObject.quote(type))
                .append(",\"value\":").append(JSONObject.quote(value))
                .append('}');
    }

    static String toJsValue(Object value) {
        if (value == null) {
            return "null";
        }
        if (value instanceof JSONObject || value instanceof JSONArray || value instanceof Number || value instanceof Boolean) {
            return value.toString();
        }
        return JSONObject.quote(value.toString());
    }
}
