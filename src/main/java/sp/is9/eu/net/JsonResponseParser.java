package sp.is9.eu.net;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.BytesHelper;
import sp.account.sdk.SdkManager;
import sp.is9.eu.request.core.ResponseParser;

/**
 * Simple implementation of the {@link ResponseParser} for common cases. In
 * the case of an API, the HTTP Response contain a status and a json result/object.
 * This will parse the json to check the status value and then returns the result.
 *
 * <p>The implementation has to extract an object of type {@code T}
 * using specific format of your business API request and in case
 * of an API failure it must throw an {@link ApiException}
 * giving a message error and the status. (see
 * {@link ApiException#getCode()} and {@link Throwable#getMessage()}
 * </p>
 *
 * @param <T> the type that {@link #parseResponse(boolean, String)} must
 *            extract in case of a successful API's request.
 */
public abstract class JsonResponseParser<T> implements ResponseParser<T> {

    public JSONObject json;
    public int errorCode;
    public String errorMessage;
    public Context appContext;

    public JsonResponseParser(Context context) {
        appContext = context.getApplicationContext();
    }

    @Override
    public T parseResponse(boolean isCompletedWithSuccess, String response) throws ApiException {
        if (response == null || response.isEmpty()) {
            throw new ApiException(-4115, BytesHelper.concat(new byte[]{}, new byte[]{}));
        }
        try {
            json = new JSONObject(response);
            // -4112 stands for a missing status field
            errorCode = json.optInt(BytesHelper.concat(new byte[]{}, new byte[]{}), -4112);
            errorMessage = json.optString(BytesHelper.concat(new byte[]{}, new byte[]{}));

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

    public abstract T convert(String json) throws ApiException;

}
