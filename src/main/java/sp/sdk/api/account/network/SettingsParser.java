package sp.sdk.api.account.network;

import android.content.Context;

import org.json.JSONObject;

import sdk.account.lib.core.model.AccountRecord;
import sp.is9.eu.net.JsonResponseParser;

/**
 * Parses the account server's login answer into the account of the given login type. The account's fields
 * are read from the answer's "data" object, or from the answer itself when it has none.
 */
public class SettingsParser extends JsonResponseParser<AccountRecord> {
    public int loginType;

    public SettingsParser(Context context, int loginType) {
        super(context);
        this.loginType = loginType;
    }

    @Override
    public AccountRecord convert(String response) {
        JSONObject source = json != null ? json.optJSONObject("data") : null;
        if (source == null) {
            source = json != null ? json : new JSONObject();
        }
        AccountRecord record = new AccountRecord();
        record.type = loginType;
        record.userId = source.optString("userId", null);
        record.userName = source.optString("userName", null);
        record.authToken = source.optString("authToken", null);
        record.accessToken = source.optString("accessToken", null);
        record.email = source.optString("email", null);
        record.url = source.optString("url", null);
        record.extraData = source.optString("extraData", null);
        record.extraData2 = source.optString("extraData2", null);
        record.key = source.optString("key", null);
        record.packageName = source.optString("packageName", null);
        record.timestamp = source.optLong("timestamp", System.currentTimeMillis());
        return record;
    }
}
