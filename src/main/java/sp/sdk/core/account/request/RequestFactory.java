/*
 * Builds the account server's endpoint URLs and the form-encoded request bodies. Each URL is the
 * base URL plus a fixed path segment. Each body starts from newForm, which copies the shared
 * fields from SdkManager's current settings, and then gets call-specific fields through add, which
 * skips nulls. buildSessionRequest is the one body returned as an encoded query string instead of
 * a FormBody.
 */
package sp.sdk.core.account.request;

import android.content.Context;
import android.net.Uri;

import okhttp3.FormBody;
import okhttp3.RequestBody;
import sdk.login.callback.LoginParams;
import sp.account.sdk.SdkManager;

/**
 * The account server's addresses and request bodies. The server's address is the SDK settings' service URL;
 * every body is a form that also carries the app id, the device token and the platform from the settings.
 */
public final class RequestFactory {

    /**
     * The base comes from settings.getSecret(). With no settings or a null value it is the empty
     * string, which gives just "/". A trailing slash is added only when missing, so "base" and
     * "base/" both become "base/", and a path name can then be appended directly.
     */
    public static String getBaseUrl(Context context) {
        LoginParams settings = SdkManager.getSettings();
        String base = settings != null ? settings.getSecret() : null;
        if (base == null) {
            base = "";
        }
        return base.endsWith("/") ? base : base + "/";
    }

    public static String getLoginUrl(Context context) {
        return getBaseUrl(context) + "login";
    }

    public static String getLogoutUrl(Context context) {
        return getBaseUrl(context) + "logout";
    }

    public static String getRefreshUrl(Context context) {
        return getBaseUrl(context) + "refresh";
    }

    public static String getProfileUrl(Context context) {
        return getBaseUrl(context) + "profile";
    }

    public static String getAuthUrl(Context context) {
        return getBaseUrl(context) + "auth";
    }

    // A form holding the settings' common fields.
    public static FormBody.Builder newForm() {
        FormBody.Builder form = new FormBody.Builder();
        LoginParams settings = SdkManager.getSettings();
        // Without settings the form has no common fields at all, and each field whose getter
        // returns null is left out.
        if (settings != null) {
            add(form, "appId", settings.getAppId());
            add(form, "deviceId", settings.getToken());
            add(form, "platform", settings.getScheme());
            add(form, "channel", settings.getChannel());
        }
        return form;
    }

    /**
     * Adds the String.valueOf text of value, so ints and booleans go in as "3" or "true". A null
     * value adds nothing, so the field is omitted rather than sent as "null".
     */
    public static void add(FormBody.Builder form, String name, Object value) {
        if (value != null) {
            form.add(name, String.valueOf(value));
        }
    }

    /**
     * The body holds only newForm's common fields.
     */
    public static RequestBody createEmptyRequest(Context context) {
        return newForm().build();
    }

    /**
     * The nickname argument is sent under the field name "code".
     */
    public static RequestBody requestWithId(Context context, int type, String accountId, String password, String nickname) {
        FormBody.Builder form = newForm();
        add(form, "type", type);
        add(form, "accountId", accountId);
        add(form, "password", password);
        add(form, "code", nickname);
        return form.build();
    }

    public static RequestBody requestWithFlag(Context context, int type, String token, boolean isGuest, String refreshToken) {
        FormBody.Builder form = newForm();
        add(form, "type", type);
        add(form, "token", token);
        // The boolean always goes in, as "true" or "false", because a primitive is never null.
        add(form, "guest", isGuest);
        add(form, "refreshToken", refreshToken);
        return form.build();
    }

    public static RequestBody requestWithMessage(Context context, int type, String message, boolean isGuest) {
        FormBody.Builder form = newForm();
        add(form, "type", type);
        add(form, "message", message);
        add(form, "guest", isGuest);
        return form.build();
    }

    public static RequestBody requestWithToken(Context context, String token, int type) {
        FormBody.Builder form = newForm();
        add(form, "type", type);
        add(form, "token", token);
        return form.build();
    }

    public static RequestBody requestWithUser(Context context, String userName, String password) {
        FormBody.Builder form = newForm();
        // Unlike the builders that take a type argument, this one always sends type 3.
        add(form, "type", 3);
        add(form, "userName", userName);
        add(form, "password", password);
        return form.build();
    }

    public static RequestBody requestWithAccount(Context context, String phone, String password) {
        FormBody.Builder form = newForm();
        add(form, "type", 14);
        add(form, "phone", phone);
        add(form, "password", password);
        return form.build();
    }

    public static RequestBody requestSignOut(Context context, String token) {
        FormBody.Builder form = newForm();
        add(form, "type", 11);
        add(form, "token", token);
        return form.build();
    }

    public static RequestBody requestWithThirdParty(Context context, String thirdPartyToken, String channel) {
        FormBody.Builder form = newForm();
        add(form, "type", 15);
        add(form, "token", thirdPartyToken);
        add(form, "source", channel);
        return form.build();
    }

    public static RequestBody requestWithPayload(Context context, int type, String token, String refreshToken,
                                                 String extra, boolean encrypted) {
        FormBody.Builder form = newForm();
        add(form, "type", type);
        add(form, "token", token);
        add(form, "refreshToken", refreshToken);
        add(form, "extra", extra);
        add(form, "encrypted", encrypted);
        return form.build();
    }

    // The remote session request's body, as form text.
    public static String buildSessionRequest(Context context, int type, String s, String s1, String s2, String s3,
                                             String s4, String s5, boolean flag) {
        // A bare Uri.Builder is used only to encode the pairs. getEncodedQuery returns the query
        // part alone, with no scheme or path.
        Uri.Builder form = new Uri.Builder();
        String[] values = {s, s1, s2, s3, s4, s5};
        form.appendQueryParameter("type", String.valueOf(type));
        // Non-null values are named by their slot, not by their position among the non-null ones.
        // With type 2, s "a", s1 null, s2 "b", the rest null and flag true, the result is
        // "type=2&p0=a&p2=b&flag=true".
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                form.appendQueryParameter("p" + i, values[i]);
            }
        }
        form.appendQueryParameter("flag", String.valueOf(flag));
        return form.build().getEncodedQuery();
    }
}
