package sp.sdk.api.account.network;

import android.content.Context;

import org.json.JSONObject;

import app.accounts.AccountHelper;
import sdk.account.lib.core.model.AccountRecord;
import sp.is9.eu.net.JsonResponseParser;

/**
 * Parses the account profile answer onto the stored account (keeping its row id), so the caller can write the
 * profile's package name back to that row.
 */
public class CachedSettingsLoader extends JsonResponseParser<AccountRecord> {

    public CachedSettingsLoader(Context context) {
        super(context);
    }

    @Override
    public AccountRecord convert(String response) {
        JSONObject source = json != null ? json.optJSONObject("data") : null;
        if (source == null) {
            source = json != null ? json : new JSONObject();
        }
        AccountRecord record = AccountHelper.queryAccount(appContext);
        if (record == null) {
            record = new AccountRecord();
        }
        record.packageName = source.optString("packageName", null);
        return record;
    }
}
