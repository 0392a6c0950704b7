/*
 * Builds an AccountRecord from the SessionStore singleton and the saved account, and ignores the
 * JSON text passed to convert.
 */
package sdk.account.core.auth.session.impl;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

import app.config.BytesHelper;

import sdk.account.lib.core.model.AccountRecord;
import sp.sdk.api.account.network.SessionStore;
import app.accounts.AccountHelper;

public class LoginResponseBuilder extends sp.is9.eu.net.JsonResponseParser<AccountRecord> {

    public LoginResponseBuilder(Context context) {
        super(context);
    }

    @Override
    public AccountRecord convert(String json) {
        AccountRecord record = new AccountRecord();

        Map<String, String> paramsMap = SessionStore.getInstance().getValues();
        if (paramsMap != null) {
            // extraData stays unset when the session has no values map.
            record.extraData = paramsMap.get(BytesHelper.concat(new byte[]{}, new byte[]{}));
        }

        String thirdPartyToken = SessionStore.getInstance().getUserName();
        String token = SessionStore.getInstance().getToken();
        // A null or empty user name leaves key at its default.
        if (!TextUtils.isEmpty(thirdPartyToken)) {
            record.key = thirdPartyToken;
        }
        // 会话中没有时，从已保存的账号中取
        if (token == null) {
            final AccountRecord accountRecord = AccountHelper.queryAccount(this.appContext);
            if (accountRecord != null && accountRecord.extraData2 != null) {
                token = accountRecord.extraData2;
            }
        }
        record.extraData2 = token;

        return record;
    }
}
