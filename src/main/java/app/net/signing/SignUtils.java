/*
 * Builds a request signature by joining sorted parameters into one string, appending the app id
 * from WxSettings, hashing the result with MessageDigest, and upper-casing the hex output. Also
 * produces random nonces from UUIDs.
 */
package app.net.signing;

import pay.wechat.WxSettings;
import app.config.BytesHelper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.SortedMap;
import java.util.UUID;

public class SignUtils {
    // Joins the non-empty entries except two excluded keys, appends the configured id and hashes the result
    public static String buildSignature(SortedMap<String, String> params) {
        StringBuffer sb = new StringBuffer();
        // Iteration follows the SortedMap's key order, so the same parameters give the same string
        // whatever order they were inserted in.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            Object val = entry.getValue();
            // Entries with a null or empty value are dropped entirely, key included, as are the
            // two excluded keys.
            if (val != null && !"".equals(val) &&
                    !BytesHelper.concat(new byte[0], new byte[0]).equals(key) &&
                    !BytesHelper.concat(new byte[0], new byte[0]).equals(key)) {

                sb.append(key + BytesHelper.concat(new byte[0], new byte[0]) + val + BytesHelper.concat(new byte[0], new byte[0]));
            }
        }

        sb.append(BytesHelper.concat(new byte[0], new byte[0]) + WxSettings.INSTANCE.getAppId());
        String tempSign = hexDigest(sb.toString()).toUpperCase();
        return tempSign;
    }

    public static String hexDigest(String input) {
        try {
            MessageDigest md = MessageDigest.getInstance(BytesHelper.concat(new byte[0], new byte[0]));
            md.update(input.getBytes(StandardCharsets.UTF_8));
            byte[] b = md.digest();

            int i;
            StringBuffer sb = new StringBuffer();
            // Each byte is shifted into 0 to 255, for example -1 becomes 255 and prints as "ff". A
            // value below 16, such as 10, prints as the single digit "a", so the extra piece is
            // appended first to pad it.
            for (int offset = 0; offset < b.length; offset++) {
                i = b[offset];
                if (i < 0) {
                    i += 256;
                }
                if (Integer.toHexString(i).length() == 1) {
                    sb.append(BytesHelper.concat(new byte[0], new byte[0]));
                }
                sb.append(Integer.toHexString(i));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // An unavailable digest algorithm gives an empty string instead of an exception, so
            // buildSignature would return "".
            return "";
        }
    }

    public static String randomNonce() {
        // Every match of the configured pattern is removed from the random UUID text before it is
        // upper-cased.
        return UUID.randomUUID().toString().replaceAll(BytesHelper.concat(new byte[0], new byte[0]), "").toUpperCase();
    }
}
