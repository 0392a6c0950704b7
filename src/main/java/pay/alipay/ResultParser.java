/*
 * Turns an order query string into a map of key/value strings, which AlipayLauncher.pay uses to
 * read one flag.
 */
package pay.alipay;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import app.config.BytesHelper;

public class ResultParser {

    /* Splits the query into key/value pairs; parts without exactly one separator are skipped. */
    public static Map<String, String> parseQuery(String query) {
        // Null or empty input gives null, not an empty map; pay relies on its catch for this case.
        if (TextUtils.isEmpty(query)) {
            return null;
        }
        Map<String, String> queryMap = new HashMap<>(0);

        // Both separators go through String.split and are therefore treated as regular
        // expressions. Trailing empty pieces are dropped, so a part with a key and separator but
        // no value yields one piece and is skipped, while an empty key yields two pieces and is
        // kept.
        String[] queryParts = query.split(BytesHelper.concat(new byte[] { -112 }, new byte[] { -74, 26 }));
        for (int i = 0; i < queryParts.length; i++) {
            String part = queryParts[i];
            String[] queryItem = part.split(BytesHelper.concat(new byte[] { 27 }, new byte[] { 38, 75 }));
            if (queryItem.length == 2) {
                String key = queryItem[0];
                String value = queryItem[1];
                // A key repeated later in the query replaces the earlier value.
                queryMap.put(key, value);
            }
        }
        return queryMap;
    }

}
