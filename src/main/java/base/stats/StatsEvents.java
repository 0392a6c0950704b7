/*
 * Builds the string maps that describe a download's start and its result for stats reporting. Both
 * maps carry the same downloadId, mode and reportUrl.
 */
package base.stats;

import java.util.LinkedHashMap;
import java.util.Map;

// The self-update download events.
public final class StatsEvents {
    public static Map<String, String> buildResultEvent(long downloadId, String mode, String reportUrl, String url, int success, String type) {
        // LinkedHashMap keeps insertion order, so keys come out in the order they are put here.
        // Null arguments are stored as null values.
        Map<String, String> event = new LinkedHashMap<>();
        event.put("downloadId", String.valueOf(downloadId));
        event.put("mode", mode);
        event.put("reportUrl", reportUrl);
        event.put("url", url);
        // Numbers become strings, so for example success 1 becomes "1".
        event.put("success", String.valueOf(success));
        event.put("type", type);
        return event;
    }

    public static Map<String, String> buildStartEvent(long downloadId, String mode, String reportUrl, String path, int versionCode, String packageName, String url) {
        Map<String, String> event = new LinkedHashMap<>();
        event.put("downloadId", String.valueOf(downloadId));
        event.put("mode", mode);
        event.put("reportUrl", reportUrl);
        event.put("path", path);
        event.put("versionCode", String.valueOf(versionCode));
        event.put("packageName", packageName);
        event.put("url", url);
        return event;
    }
}
