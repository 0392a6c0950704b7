/*
 * Stateless helpers reached through the single INSTANCE: a connectivity check, an MD5 signature
 * over request parameters in sorted key order, and a dp-to-pixel conversion. No call depends on
 * another, so they may be used in any order.
 */
package app.net.signing;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * Small Android helpers of the trade requests: network state, signed query, sizes.
 */
public final class AndroidHelper {
    public static final AndroidHelper INSTANCE = new AndroidHelper();

    public final boolean isNetworkAvailable(Context context) {
        // A null manager or no active network counts as offline, so the check returns false
        // instead of failing.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Joins the parameters sorted by key as key=value pairs with '&' and returns the
     * upper-case MD5 hex digest of that query.
     */
    public final String buildSignedQuery(Map<String, String> params) {
        StringBuilder query = new StringBuilder();
        // Copying into a TreeMap fixes the key order, so the same parameters always give the same
        // digest whatever order the caller's map has; {b=2, a=1} becomes a=1&b=2. A null key makes
        // the TreeMap copy throw.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(query.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking to 0..255 and %02X give two upper-case hex digits per byte, 32
                // characters for the 16-byte digest.
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // Any failure gives an empty string instead of an exception.
            return "";
        }
    }

    public final int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds a positive result to the nearest pixel: 10 dp at
        // density 2.75 is 27.5, plus 0.5 is 28 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
