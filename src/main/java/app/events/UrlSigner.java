/*
 * Produces signed request parameter strings from an account's keys and parses session cookies from
 * response headers. Both signing entry points lead to buildUrl, which mixes checksums of the
 * payload and session with a digest of the app key. It then RSA-encrypts the result and appends
 * it, URL-encoded, after the app key. On the response side, parseSessionCookies and
 * parseExpireCookie read one header's values through parseParams, and the session path decrypts
 * and checks the session through RsaCipher and parseToken. Both cookie parsers replace the
 * process-wide default CookieHandler on every call.
 */
package app.events;

import android.content.Context;
import android.text.TextUtils;

import okhttp3.Headers;

import app.config.BytesHelper;

import sdk.common.base.util.DigestUtil;

import sdk.account.lib.core.model.AccountRecord;

import sp.is9.eu.eu.error.AuthException;

import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UrlSigner {

    /**
     * Serves both as the cookie parameter name for the user id and as the first segment of the
     * string buildUrl returns.
     */
    public final static String KEY_UID = BytesHelper.concat(new byte[] {},
        new byte[] {});

    static {
        // Decoded once at class load; the results are not kept
        BytesHelper.concat(new byte[] {}, new byte[] {});
        BytesHelper.concat(new byte[] {}, new byte[] {});
    }

    public final static String KEY_SESSION = BytesHelper.concat(new byte[] {},
        new byte[] {});

    public final static String KEY_EXPIRE = BytesHelper.concat(new byte[] {},
        new byte[] {});

    /**
     * Written only by parseSessionCookies; nothing in this class reads it back.
     */
    public final static String KEY_SIGNATURE = BytesHelper.concat(new byte[] {},
        new byte[] {});

    /**
     * Builds the signed parameter string, optionally URL-decoding the payload first
     *
     * @see #signUrlForAccount(Context, AccountRecord, String)
     */
    public static String signUrl(Context context, String rsaPublicKey,
                                 String appKey, String session, String appId,
                                 boolean urlDecode) throws AuthException {
        // If the charset is unsupported, the exception is swallowed and the original appId is
        // signed unchanged.
        if (urlDecode) {
            try {
                appId = URLDecoder.decode(appId, BytesHelper.concat(new byte[] {},
                    new byte[] {}));
            } catch (UnsupportedEncodingException error) {
            }
        }

        // appId.getBytes() uses the platform default charset, unlike signUrlForAccount, which
        // names its charset, so the same text may checksum differently.
        return buildUrl(context, rsaPublicKey, appKey, session,
                appId.getBytes());
    }

    /**
     * Signs the payload with the tokens of the account
     */
    public static String signUrlForAccount(Context context, AccountRecord account, String json) throws AuthException {
        if(account == null) {
            throw new AuthException(BytesHelper.concat(new byte[] {},
                new byte[] {}));
        }

        String appKey = TokenAccessor.getPrimaryToken(account);

        String rsaPublicKey = TokenAccessor.getTokenValue(account);

        String session = TokenAccessor.getSecondaryToken(account);

        // A null account or any empty token throws AuthException here, whereas buildUrl alone
        // would return null for an empty app key or session.
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(rsaPublicKey)
                || TextUtils.isEmpty(session)) {
            throw new AuthException(BytesHelper.concat(new byte[] {},
                new byte[] {}));
        }

        return buildUrl(context, rsaPublicKey, appKey, session,
                json.getBytes(Charset.forName(BytesHelper.concat(new byte[] {},
                    new byte[] {}))));
    }

    public static Map<String, String> parseSessionCookies(
            final Headers cookies, String appKey) {
        // Collects uid, session and expire across every header value; when a key repeats, the last
        // non-empty value wins.
        HashMap<String, String> cookieValues = new HashMap<String, String>();

        if(cookies != null) {
            List<String> values = cookies.values(BytesHelper.concat(new byte[] {},
                new byte[] {}));
            if(values != null) {
                for (String s : values) {
                    if(TextUtils.isEmpty(s)) {
                        continue;
                    }
                    Map<String, String> params = parseParams(s);

                    String uid = params.get(KEY_UID);
                    String session = params.get(KEY_SESSION);
                    String expire = params.get(KEY_EXPIRE);

                    if(!TextUtils.isEmpty(uid)) {
                        cookieValues.put(KEY_UID, uid);
                    }
                    if(!TextUtils.isEmpty(session)) {
                        cookieValues.put(KEY_SESSION, session);
                    }
                    if(!TextUtils.isEmpty(expire)) {
                        cookieValues.put(KEY_EXPIRE, expire);
                    }
                }

            }

        }

        /**
         * Clear local cached cookie
         */
        CookieManager cm = new CookieManager();
        // Runs on every call, even with null headers, replacing the process-wide default
        // CookieHandler with a new, empty CookieManager.
        CookieHandler.setDefault(cm);
        cm.getCookieStore().removeAll();

        String session = cookieValues.get(KEY_SESSION);
        String uid = cookieValues.get(KEY_UID);
        String expire = cookieValues.get(KEY_EXPIRE);

        //decode encode
        if(expire != null) {
            // Only expire is URL-decoded at this point; with an unsupported charset, the raw value
            // stays in the map.
            try {
                cookieValues.put(KEY_EXPIRE, URLDecoder.decode(expire, BytesHelper.concat(new byte[] {},
                    new byte[] {})));
            } catch (UnsupportedEncodingException e) {
            }
        }

        // With uid or session missing, the partial map is returned as it is, for example holding
        // only expire; null comes back only when nothing was found.
        if(cookieValues.get(KEY_UID) == null || cookieValues.get(KEY_SESSION) == null) {
            if(cookieValues.size() == 0) {
                return null;
            }

            return cookieValues;
        }

        try {
            session = URLDecoder.decode(session, BytesHelper.concat(new byte[] {},
                new byte[] {}));
        } catch (UnsupportedEncodingException e) {
            return null;
        }
        // The session is URL-decoded, then decrypted with appKey. Any decode, decrypt or
        // token-check failure returns null and drops every collected value, including expire.
        session = RsaCipher.decrypt(session, appKey);
        if(session == null) {
            return null;
        }

        String[] tokens = parseToken(session, uid);
        if(tokens == null) {
            return null;
        }


        // tokens[1] is the digit-only timestamp from parseToken and is stored under KEY_SIGNATURE;
        // tokens[0] is the URL-decoded uid, which replaces the raw uid taken from the cookie.
        String signature = tokens[1]; //signature
        cookieValues.put(KEY_SIGNATURE, signature);

        String tmp = tokens[0]; //uid
        cookieValues.put(KEY_UID, tmp);


        return cookieValues;
    }

    /**
     * Splits a decrypted session into its digest and timestamp and checks the digest against the uid
     * @return [uid, timestamp], or null if the session does not match
     */
    public static String[] parseToken(String decryptedSession, String base64Uid) {
        // Only the first two parts are used; extra parts are ignored, and fewer than two parts
        // yield null.
        String[] tokens = decryptedSession.split(BytesHelper.concat(new byte[] {},
            new byte[] {}));
        if(tokens == null || tokens.length < 2) {
            return null;
        }

        String signature = tokens[0];
        String timestamp = tokens[1];

        try {
            base64Uid = URLDecoder.decode(base64Uid, BytesHelper.concat(new byte[] {},
                new byte[] {}));
        } catch (Exception e) {
            return null;
        }

        if(TextUtils.isEmpty(base64Uid)) {
            return null;
        }

        // The decoded uid is digested and must equal the first part exactly, and the second part
        // must be all digits.
        String md5Uid = DigestUtil.digestString(base64Uid);

        if(!signature.equals(md5Uid)) {
            return null;
        }

        if(!TextUtils.isDigitsOnly(timestamp)) {
            return null;
        }

        // Returns the decoded uid rather than the value passed in.
        return new String[] {base64Uid, timestamp};
    }

    public static Map<String, String> parseParams(String input) {
        if (TextUtils.isEmpty(input)) {
            // The shared immutable empty map is returned, so callers must not put into the result.
            return Collections.EMPTY_MAP;
        }

        try {
            String[] parts = input.split(BytesHelper.concat(new byte[] {},
                new byte[] {}));

            HashMap<String, String> params = new HashMap<String, String>();
            for (int i = 0; i < parts.length; i++) {
                String subInput = parts[i];
                if (TextUtils.isEmpty(subInput)) {
                    continue;
                }

                // Pieces that do not split into exactly two parts are skipped, and a repeated key
                // keeps its last value.
                String[] subParts = subInput.split(BytesHelper.concat(new byte[] {},
                    new byte[] {}));
                if (subParts == null || subParts.length != 2) {
                    continue;
                }

                params.put(subParts[0], subParts[1]);
            }

            return params;

        } catch (Exception e) {
            // Any exception during splitting yields an empty map rather than a partial one.
            return Collections.EMPTY_MAP;
        }
    }

    /**
     * Reads the expire value from the cookies
     * @return the decoded expire value, or null if there is none
     */
    public static Map<String, String> parseExpireCookie(final Headers cookies) {
        // Same header scan as parseSessionCookies, but only expire is kept.
        HashMap<String, String> cookieValues = new HashMap<String, String>();

        if(cookies != null) {
            List<String> values = cookies.values(BytesHelper.concat(new byte[] {},
                new byte[] {}));
            if(values != null) {
                for (String s : values) {
                    if(TextUtils.isEmpty(s)) {
                        continue;
                    }
                    Map<String, String> params = parseParams(s);

                    String expire = params.get(KEY_EXPIRE);

                    if(!TextUtils.isEmpty(expire)) {
                        cookieValues.put(KEY_EXPIRE, expire);
                    }
                }

            }

        }

        /**
         * Clear local cached cookie
         */
        CookieManager cm = new CookieManager();
        CookieHandler.setDefault(cm);
        cm.getCookieStore().removeAll();

        String expire = cookieValues.get(KEY_EXPIRE);

        //decode encode
        if(expire != null) {
            try {
                cookieValues.put(KEY_EXPIRE, URLDecoder.decode(expire, BytesHelper.concat(new byte[] {},
                    new byte[] {})));
                // The map is returned only when an expire value was found and decoded; every other
                // path ends in null.
                return cookieValues;
            } catch (UnsupportedEncodingException e) {
            }
        }

        return null;
    }

    /**
     * Builds the signed parameter string from the payload and session checksums and the key digest
     *
     * @return the parameter string, null on error
     */
    public static String buildUrl(Context context, String rsaPublicKey, String appKey, String session, byte[] json) throws AuthException {

        // A missing app key or session returns null, while checksum or digest failures throw
        // AuthException.
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(session)) {
            return null;
        }

        //crc32(jsonString);
        long crc32 = Crc32Util.computeChecksum(json);
        // A negative checksum from Crc32Util is treated as failure. The session checksum below
        // uses the platform default charset.
        if (crc32 < 0) {
            throw new AuthException(BytesHelper.concat(new byte[] {},
                new byte[] {}));
        }

        //appKey
        String md5AppKey = DigestUtil.digestString(appKey);
        if (md5AppKey == null) {
            throw new AuthException(BytesHelper.concat(new byte[] {},
                new byte[] {}));
        }

        //crc32(session)
        long crc32Session = Crc32Util.computeChecksum(session.getBytes());
        if (crc32Session < 0) {
            throw new AuthException(BytesHelper.concat(new byte[] {},
                new byte[] {}));
        }

        // Example: a payload checksum of 5 and a session checksum of 3 give 5 ^ 3 = 6. That number
        // is appended as the decimal text 6 between two fixed strings, followed by the app key
        // digest.
        String source = BytesHelper.concat(new byte[] {},
            new byte[] {}) + (crc32 ^ crc32Session) + BytesHelper.concat(new byte[] {},
            new byte[] {}) + md5AppKey;
        // A null result from RsaCipher is passed on as null rather than thrown.
        String rsa = RsaCipher.encrypt(source, rsaPublicKey);
        if(rsa == null) {
            return null;
        }

        try {
            // Both the app key and the ciphertext are URL-encoded because they are embedded in the
            // returned parameter string.
            appKey = URLEncoder.encode(appKey, BytesHelper.concat(new byte[] {},
                new byte[] {}));
            rsa = URLEncoder.encode(rsa, BytesHelper.concat(new byte[] {},
                new byte[] {}));
        } catch (UnsupportedEncodingException e) {
            return null;
        }

        if(TextUtils.isEmpty(appKey) || TextUtils.isEmpty(rsa)) {
            return null;
        }

        // The output holds KEY_UID, the encoded app key, fixed strings and the encoded ciphertext;
        // the raw payload and session appear only through their checksums.
        return KEY_UID + BytesHelper.concat(new byte[] {},
            new byte[] {}) + appKey + BytesHelper.concat(new byte[] {},
            new byte[] {})
            + BytesHelper.concat(new byte[] {},
                new byte[] {})
            + BytesHelper.concat(new byte[] {},
                new byte[] {}) + rsa;
    }


}
