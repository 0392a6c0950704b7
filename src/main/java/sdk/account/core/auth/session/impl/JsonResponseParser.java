/*
 * Checks a login response body for a server error code, then passes the body to convert to get the
 * AccountRecord.
 */
package sdk.account.core.auth.session.impl;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.BytesHelper;

import sdk.account.lib.core.model.AccountRecord;
import sp.sdk.api.account.network.SettingsParser;
import sp.is9.eu.net.ApiException;

/**
 * 解析返回体中的错误码与错误信息，出错时抛出 {@link ApiException}
 */
public class JsonResponseParser extends SettingsParser {

    public JsonResponseParser(Context c, int loginFrom) {
        super(c, loginFrom);
    }

    @Override
    public AccountRecord parseResponse(boolean isServlet, String charset) throws ApiException {
        // The parameter named charset holds the response text itself; null or empty text fails
        // with -4115 before any parsing.
        if (charset == null || charset.isEmpty()) {
            throw new ApiException(-4115, BytesHelper.concat(new byte[]{}, new byte[]{}));
        }
        try {
            json = new JSONObject(charset);
            // -4112 is used when the code field is absent or not a number, and the check below
            // lets it pass like 0. So a body without a code counts as success, while a code of 5
            // throws ApiException(5, message).
            errorCode = json.optInt(BytesHelper.concat(new byte[]{}, new byte[]{}), -4112);
            errorMessage = json.optString(BytesHelper.concat(new byte[]{}, new byte[]{}));
            if (errorCode != 0 && errorCode != -4112) {
                throw new ApiException(errorCode, errorMessage);
            }
        } catch (JSONException e) {
            // Malformed JSON gets the same -4115 code as an empty body, with an empty message.
            throw new ApiException(-4115, "");
        }

        return convert(charset);
    }
}
