/*
 * Posts {"session": id, "start": millis} as UTF-8 JSON to one address, with 10-second connect and
 * read timeouts, and reports true only for a 2xx response.
 */
package app.report2;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/** Posts one session record as JSON. */
final class ReportSender {
    static boolean send(String address, String sessionId, long start) {
        HttpURLConnection conn = null;
        try {
            JSONObject body = new JSONObject();
            body.put("session", sessionId);
            body.put("start", start);
            conn = (HttpURLConnection) new URL(address).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Integer division groups statuses by hundreds: 204 / 100 = 2 counts as success, while
            // 302 / 100 = 3 does not.
            return conn.getResponseCode() / 100 == 2;
        } catch (Exception e) {
            // Any failure, such as a malformed address, a network error or a JSON error, becomes
            // false rather than propagating.
            return false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
