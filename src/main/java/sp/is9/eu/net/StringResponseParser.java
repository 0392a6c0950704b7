/*
 * Parses a JSON response body into a string. An empty or non-JSON body throws ApiException -4115.
 * A nonzero status field is first reported to the SDK error handler and then thrown. Otherwise
 * convert returns one field of the parsed object, which parseResponse stores in the json field, so
 * convert depends on parseResponse having run first.
 */
package sp.is9.eu.net;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.BytesHelper;
import sp.account.sdk.SdkManager;
import sp.is9.eu.request.core.ResponseParser;

/**
 * Simple implementation of the {@link ResponseParser}.
 */
public class StringResponseParser implements ResponseParser<String> {

    public String errorMessage;
    public JSONObject json;
    public int errorCode;
    public Context appContext;

    public StringResponseParser(Context context) {
        appContext = context.getApplicationContext();
    }

    @Override
    public String parseResponse(boolean isCompletedWithSuccess, String response) throws ApiException {
        if (response == null || response.isEmpty()) {
            throw new ApiException(-4115, BytesHelper.concat(new byte[]{}, new byte[]{}));
        }
        try {
            json = new JSONObject(response);
            // -4112 stands for a missing status field
            errorCode = json.optInt(BytesHelper.concat(new byte[]{}, new byte[]{}), -4112);
            errorMessage = json.optString(BytesHelper.concat(new byte[]{}, new byte[]{}));

            // Zero and a missing status both pass; for example, status 7 notifies the handler and
            // then throws ApiException(7, message).
            if (errorCode != 0 && errorCode != -4112) {
                if (SdkManager.getHandler() != null) {
                    SdkManager.getHandler().onApiError(appContext, errorCode, errorMessage);
                }
                throw new ApiException(errorCode, errorMessage);
            }
        } catch (JSONException e) {
            throw new ApiException(-4115, "");
        }
        return convert(response);
    }

    /**
     * Returns a field of the parsed JSON, or the raw response if nothing was parsed.
     */
    public String convert(String json) {
        // Falls back to the raw argument only when no parse has stored an object yet.
        JSONObject parsed = this.json;
        if (parsed != null) {
            return parsed.optString(BytesHelper.concat(new byte[]{}, new byte[]{}));
        }
        return json;
    }

}
