package app.net.signing;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.SortedMap;

/**
 * Checks the signature of a server answer: the signed fields, sorted by key and joined as
 * key=value pairs with '&', verified with the app's public key through KeySigner.
 */
public final class RequestSigner {
    public static boolean verifyParams(SortedMap<String, String> params, String publicKey, String sign) {
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (content.length() > 0) {
                content.append('&');
            }
            content.append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            return KeySigner.verify(content.toString(), StandardCharsets.UTF_8, publicKey, sign);
        } catch (Exception e) {
            return false;
        }
    }
}
