/*
 * Sends one network request per account operation. Each method takes a fresh builder from
 * sp.is9.eu.net.RequestFactory.create(context).toBuilder(). It sets a URL and body from the
 * account RequestFactory, a retry count of 17, the caller's callback and a response parser that
 * produces the callback's type, adds transformers, and calls build().execute(). Methods with a
 * required text argument check it with TextUtils.isEmpty first and report -4113 to the callback
 * without sending anything. Several methods attach a ResponseCacheInterceptor only when a given
 * string differs from what BytesHelper.concat returns. The context field is the only state, and
 * every method reads it.
 */
package account.login.ui;

import android.content.Context;
import android.text.TextUtils;

import app.config.BytesHelper;
import sp.account.sdk.SdkManager;
import sdk.account.lib.core.model.AccountRecord;
import sdk.account.lib.core.model.Item;
import sp.sdk.api.account.network.CachedSettingsLoader;
import sp.sdk.api.account.network.JsonSettingsLoader;
import sp.sdk.core.account.request.RequestFactory;
import sp.sdk.api.account.network.RequestSigner;
import sp.sdk.api.account.network.ResponseCacheInterceptor;
import sp.sdk.api.account.network.ResponseHandler;
import sp.sdk.api.account.network.SettingsParser;
import sdk.account.core.auth.session.impl.JsonResponseParser;
import sdk.account.core.auth.session.impl.LoginResponseBuilder;
import sdk.account.core.auth.session.impl.SignedRequestBuilder;
import sp.is9.eu.net.StringResponseParser;
import sp.is9.eu.request.core.RequestBuilder;
import sp.is9.eu.request.core.RequestCallback;

public class AccountClient {
    /**
     * Handed to every factory, parser and transformer call; it is public and not final, so
     * replacing it changes the Context that all later requests use.
     */
    public Context context;

    public AccountClient(Context context) {
        this.context = context;
    }

    /**
     * Sends an id-based body to the login URL, parsed by LoginResponseBuilder; unlike
     * loginWithFlag, no RequestSigner is added, so only the optional cache interceptor transforms
     * the request.
     */
    public void bindAccount(String accountId, int accountType, String password, String nickname, RequestCallback<AccountRecord> callback) {
        RequestBuilder builder = sp.is9.eu.net.RequestFactory.create(context).toBuilder();
        builder.setUrl(RequestFactory.getLoginUrl(context));
        builder.setRetryCount(17);
        builder.setBody(RequestFactory.requestWithId(context, accountType, accountId, password, nickname));
        builder.setCallback(callback);
        builder.setResponseParser(new LoginResponseBuilder(context));
        // A null password also enables the interceptor, because String.equals(null) returns false;
        // only a password equal to the BytesHelper.concat value skips it.
        if (!BytesHelper.concat(new byte[]{}, new byte[]{}).equals(password)) {
            builder.setTransformer(new ResponseCacheInterceptor(context));
        }
        builder.build().execute();
    }

    /**
     * The parser receives the channel argument; RequestSigner is always set, and the cache
     * interceptor is set after it only when refreshToken differs from the BytesHelper.concat
     * value.
     */
    public void loginWithFlag(String token, boolean isGuest, int channel, String refreshToken, RequestCallback<AccountRecord> callback) {
        RequestBuilder builder = sp.is9.eu.net.RequestFactory.create(context).toBuilder();
        builder.setUrl(RequestFactory.getLoginUrl(context));
        builder.setRetryCount(17);
        builder.setBody(RequestFactory.requestWithFlag(context, channel, token, isGuest, refreshToken));
        builder.setCallback(callback);
        builder.setResponseParser(new SettingsParser(context, channel));
        builder.setTransformer(new RequestSigner(context));
        if (!BytesHelper.concat(new byte[]{}, new byte[]{}).equals(refreshToken)) {
            builder.setTransformer(new ResponseCacheInterceptor(context));
        }
        builder.build().execute();
    }

    /**
     * Carries no user data: the body comes from createEmptyRequest and the signed response is
     * parsed into an Item rather than an AccountRecord.
     */
    public void logout(RequestCallback<Item> callback) {
        RequestBuilder builder = sp.is9.eu.net.RequestFactory.create(context).toBuilder();
        builder.setUrl(RequestFactory.getLogoutUrl(context));
        builder.setRetryCount(17);
        builder.setBody(RequestFactory.createEmptyRequest(context));
        builder.setCallback(callback);
        builder.setResponseParser(new JsonSettingsLoader(context));
        builder.setTransformer(new RequestSigner(context));
        builder.build().execute();
    }

    /**
     * Uses the refresh URL and signs with a SignedRequestBuilder built from the given
     * accountRecord instead of RequestSigner; the cache interceptor is added unconditionally, and
     * accountRecord is passed on without a null check.
     */
    public void refreshSession(AccountRecord accountRecord, String message, boolean isGuest, int channel, RequestCallback<AccountRecord> callback) {
        RequestBuilder builder = sp.is9.eu.net.RequestFactory.create(context).toBuilder();
        builder.setUrl(RequestFactory.getRefreshUrl(context));
        builder.setRetryCount(17);
        builder.setBody(RequestFactory.requestWithMessage(context, channel, message, isGuest));
        builder.setCallback(callback);
        builder.setResponseParser(new JsonResponseParser(context, channel));
        builder.setTransformer(new SignedRequestBuilder(context, accountRecord));
        builder.setTransformer(new ResponseCacheInterceptor(context));
        builder.build().execute();
    }

    public void verifyToken(String token, int from, RequestCallback<AccountRecord> callback) {
        if (TextUtils.isEmpty(token)) {
            // With a null callback an empty token just returns silently: no request is sent and no
            // error is delivered.
            if (callback != null) {
                callback.onError(-4113, BytesHelper.concat(new byte[]{}, new byte[]{}));
            }
            return;
        }

        RequestBuilder builder = sp.is9.eu.net.RequestFactory.create(context).toBuilder();
        builder.setUrl(RequestFactory.getLoginUrl(context));
        builder.setRetryCount(17);
        builder.setBody(RequestFactory.requestWithToken(context, token, from));
        builder.setCallback(callback);
        // The from argument goes to both the body builder and the SettingsParser, so the parser
        // gets the same value the request was built with.
        builder.setResponseParser(new SettingsParser(context, from));
        builder.setTransformer(new RequestSigner(context));
        builder.setTransformer(new ResponseCacheInterceptor(context));
        builder.build().execute();
    }

    public void loginWithAccount(String username, String password, RequestCallback<AccountRecord> callback) {
        if (TextUtils.isEmpty(username)) {
            if (callback != null) {
                callback.onError(-4113, BytesHelper.concat(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String nonNullPassword = password;
        // A null or empty password is replaced by the BytesHelper.concat value so requestWithUser
        // never gets null, and useInterceptor is computed from this substituted value, not from
        // the raw argument.
        if (TextUtils.isEmpty(nonNullPassword)) {
            nonNullPassword = BytesHelper.concat(new byte[]{}, new byte[]{});
        }
        boolean useInterceptor = !BytesHelper.concat(new byte[]{}, new byte[]{}).equals(nonNullPassword);

        RequestBuilder builder = sp.is9.eu.net.RequestFactory.create(context).toBuilder();
        builder.setUrl(RequestFactory.getLoginUrl(context));
        builder.setRetryCount(17);
        builder.setBody(RequestFactory.requestWithUser(context, username, nonNullPassword));
        builder.setCallback(callback);
        // The parser gets the fixed value 3 here; loginWithPhone, fetchUserInfo and
        // loginWithThirdParty pass 14, 11 and 15 respectively.
        builder.setResponseParser(new SettingsParser(context, 3));
        builder.setTransformer(new RequestSigner(context));
        if (useInterceptor) {
            builder.setTransformer(new ResponseCacheInterceptor(context));
        }
        builder.build().execute();
    }

    /**
     * Same flow as loginWithAccount, differing only in the body builder (requestWithAccount) and
     * the parser value.
     */
    public void loginWithPhone(String phone, String password, RequestCallback<AccountRecord> callback) {
        if (TextUtils.isEmpty(phone)) {
            if (callback != null) {
                callback.onError(-4113, BytesHelper.concat(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String nonNullPassword = password;
        if (TextUtils.isEmpty(nonNullPassword)) {
            nonNullPassword = BytesHelper.concat(new byte[]{}, new byte[]{});
        }
        boolean useInterceptor = !BytesHelper.concat(new byte[]{}, new byte[]{}).equals(nonNullPassword);

        RequestBuilder builder = sp.is9.eu.net.RequestFactory.create(context).toBuilder();
        builder.setUrl(RequestFactory.getLoginUrl(context));
        builder.setRetryCount(17);
        builder.setBody(RequestFactory.requestWithAccount(context, phone, nonNullPassword));
        builder.setCallback(callback);
        builder.setResponseParser(new SettingsParser(context, 14));
        builder.setTransformer(new RequestSigner(context));
        if (useInterceptor) {
            builder.setTransformer(new ResponseCacheInterceptor(context));
        }
        builder.build().execute();
    }

    /**
     * Unlike the other token methods, the token is not empty-checked and no RequestSigner is
     * added; the body comes from requestSignOut on the login URL.
     */
    public void fetchUserInfo(String token, RequestCallback<AccountRecord> callback) {
        System.currentTimeMillis();

        RequestBuilder builder = sp.is9.eu.net.RequestFactory.create(context).toBuilder();
        builder.setUrl(RequestFactory.getLoginUrl(context));
        builder.setRetryCount(17);
        builder.setBody(RequestFactory.requestSignOut(context, token));
        builder.setCallback(callback);
        builder.setResponseParser(new SettingsParser(context, 11));
        if (!BytesHelper.concat(new byte[]{}, new byte[]{}).equals(token)) {
            builder.setTransformer(new ResponseCacheInterceptor(context));
        }
        builder.build().execute();
    }

    public void loginWithThirdParty(String thirdPartyParam, String extra, RequestCallback<AccountRecord> callback) {
        if (TextUtils.isEmpty(thirdPartyParam)) {
            if (callback != null) {
                callback.onError(-4113, BytesHelper.concat(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Mirrors the password handling in loginWithAccount: extra is substituted before
        // useInterceptor is computed.
        String nonNullExtra = extra;
        if (TextUtils.isEmpty(nonNullExtra)) {
            nonNullExtra = BytesHelper.concat(new byte[]{}, new byte[]{});
        }
        boolean useInterceptor = !BytesHelper.concat(new byte[]{}, new byte[]{}).equals(nonNullExtra);

        RequestBuilder builder = sp.is9.eu.net.RequestFactory.create(context).toBuilder();
        builder.setUrl(RequestFactory.getLoginUrl(context));
        builder.setRetryCount(17);
        builder.setBody(RequestFactory.requestWithThirdParty(context, thirdPartyParam, nonNullExtra));
        builder.setCallback(callback);
        builder.setResponseParser(new SettingsParser(context, 15));
        builder.setTransformer(new RequestSigner(context));
        if (useInterceptor) {
            builder.setTransformer(new ResponseCacheInterceptor(context));
        }
        builder.build().execute();
    }

    public void autoLogin(String token, int channel, String refreshToken, String extra, RequestCallback<AccountRecord> callback) {
        // Read once and used for both the body and the parser so they agree: true selects
        // SettingsParser with the channel, false selects LoginResponseBuilder.
        boolean enableEncryption = SdkManager.getSettings().isEnabled();

        RequestBuilder builder = sp.is9.eu.net.RequestFactory.create(context).toBuilder();
        builder.setUrl(RequestFactory.getLoginUrl(context));
        builder.setRetryCount(17);
        builder.setBody(RequestFactory.requestWithPayload(context, channel, token, refreshToken, extra, enableEncryption));
        builder.setCallback(callback);
        builder.setResponseParser(enableEncryption ? new SettingsParser(context, channel) : new LoginResponseBuilder(context));
        if (!BytesHelper.concat(new byte[]{}, new byte[]{}).equals(refreshToken)) {
            builder.setTransformer(new ResponseCacheInterceptor(context));
        }
        builder.build().execute();
    }

    /**
     * Takes no credentials: an empty body goes to the profile URL, is parsed by
     * CachedSettingsLoader, and gets RequestSigner and then ResponseHandler as transformers.
     */
    public void loginAsGuest(RequestCallback<AccountRecord> callback) {
        RequestBuilder builder = sp.is9.eu.net.RequestFactory.create(context).toBuilder();
        builder.setUrl(RequestFactory.getProfileUrl(context));
        builder.setRetryCount(17);
        builder.setBody(RequestFactory.createEmptyRequest(context));
        builder.setCallback(callback);
        builder.setResponseParser(new CachedSettingsLoader(context));
        builder.setTransformer(new RequestSigner(context));
        builder.setTransformer(new ResponseHandler(context));
        builder.build().execute();
    }

    /**
     * Yields a String rather than an AccountRecord; the given accountRecord is used only to
     * construct the RequestSigner for the auth URL request.
     */
    public void bindCredential(AccountRecord accountRecord, RequestCallback<String> callback) {
        RequestBuilder builder = sp.is9.eu.net.RequestFactory.create(context).toBuilder();
        builder.setUrl(RequestFactory.getAuthUrl(context));
        builder.setRetryCount(17);
        builder.setBody(RequestFactory.createEmptyRequest(context));
        builder.setCallback(callback);
        builder.setResponseParser(new StringResponseParser(context));
        builder.setTransformer(new RequestSigner(context, accountRecord));
        builder.build().execute();
    }
}
