/*
 * Two helpers for HTTP responses: the media type of a Content-Type value, and a numeric header
 * with a fallback.
 */
package app.download;

import java.net.HttpURLConnection;
import java.util.Locale;

public final class HeaderParser {
    // The media type of a Content-Type value, without its parameters.
    public static String parseMimeType(String contentType) {
        if (contentType == null) {
            return null;
        }
        int semicolon = contentType.indexOf(';');
        // "Text/HTML; charset=UTF-8" gives "text/html".
        String mime = semicolon >= 0 ? contentType.substring(0, semicolon) : contentType;
        mime = mime.trim().toLowerCase(Locale.ROOT);
        return mime.isEmpty() ? null : mime;
    }

    public static long getLongHeader(HttpURLConnection conn, String name, long defValue) {
        String value = conn.getHeaderField(name);
        // Both a missing header and an unparsable value such as "abc" yield defValue.
        if (value == null) {
            return defValue;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }
}
