package app.lyrics;

import android.text.TextUtils;

// Lyrics files among the downloads: they are fetched from the address their source key names.
public final class Lyrics {
    public static final Parser parser = new Parser();

    public static final class Parser {
        public boolean handles(String mimeType, String path) {
            return "text/x-lrc".equals(mimeType) || "application/x-lrc".equals(mimeType)
                    || (path != null && path.toLowerCase().endsWith(".lrc"));
        }

        // The address held by the source key, or null when it holds none.
        public String findTrackId(String sourceKey) {
            if (TextUtils.isEmpty(sourceKey)) {
                return null;
            }
            String key = sourceKey.trim();
            return key.startsWith("http://") || key.startsWith("https://") ? key : null;
        }
    }
}
