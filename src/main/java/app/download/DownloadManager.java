/*
 * Opens one HTTP GET with the configured timeouts and optional Cookie and Referer headers. Any
 * status other than 200 is a failure. The body is streamed into the target file in 8 KB chunks,
 * and the StorageMonitor is told the size of each chunk.
 */
package app.download;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import lombok.SneakyThrows;

// Fetches the body of an accepted download into its file, checking free space as it writes.
public final class DownloadManager {

    // Returns the path of the written file.
    @SneakyThrows
    public static String register(Context context, String url, String fileUri, String cookie, String referer,
                                  String mimeType, int options, long totalSize, StorageMonitor monitor) {
        File target = toFile(fileUri);
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(SyncConfig.getTimeoutMillis(context));
            conn.setReadTimeout(SyncConfig.getReadTimeoutMillis(context));
            if (cookie != null) {
                conn.addRequestProperty("Cookie", cookie);
            }
            if (referer != null) {
                conn.addRequestProperty("Referer", referer);
            }
            // Only 200 goes on: 404 throws 404, 302 throws 493, 206 throws 494.
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                DownloadException.throwForStatus(code, conn.getResponseMessage());
            }
            InputStream in = conn.getInputStream();
            // Overwrites any file already at the target.
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    if (monitor != null) {
                        monitor.recordWrite(0, target.getAbsolutePath(), n);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
        } catch (IOException e) {
            target.delete();
            throw new DownloadException(495, e);
        } finally {
            // Runs on every path, success or failure.
            conn.disconnect();
        }
        return target.getAbsolutePath();
    }

    public static File toFile(String fileUri) {
        Uri uri = Uri.parse(fileUri);
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            return new File(uri.getPath());
        }
        return new File(fileUri);
    }
}
