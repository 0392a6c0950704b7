/*
 * Sends downloaded files to the platform media scanner and writes the result back to each
 * download's row. queueScan records an entry keyed by path and either scans at once or starts
 * connecting. onMediaScannerConnected scans everything still pending. onScanCompleted removes the
 * entry on a new thread and updates the row. Every use of the pending map is synchronized on the
 * connection object.
 */
package app.download;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;

import app.config.BytesHelper;

/**
 * Scans downloaded files with the media scanner and records the result in the
 * download's row once the asynchronous scan has completed.
 */
public class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {

    public static class ScanEntry {
        /**
         * Holds the download id that queueScan passes in, and it is used as the row id when the
         * result is written back.
         */
        public final long timestamp;
        public final String path;
        public final String mimeType;

        public ScanEntry(long timestamp, String path, String mimeType) {
            this.timestamp = timestamp;
            this.path = path;
            this.mimeType = mimeType;
            SystemClock.elapsedRealtime();
        }

        public void scanWith(MediaScannerConnection connection) {
            connection.scanFile(path, mimeType);
        }
    }

    public final Context context;
    public final MediaScannerConnection connection;
    /**
     * Keyed by file path, so queueing a second download with the same path replaces the earlier
     * entry. Entries stay until their scan completes.
     */
    public HashMap<String, ScanEntry> pendingScans = new HashMap<>();

    public MediaScanner(Context context) {
        this.context = context;
        connection = new MediaScannerConnection(context, this);
    }

    public void queueScan(DownloadInfo item) {
        synchronized (connection) {
            ScanEntry entry = new ScanEntry(item.id, item.path, item.mimeType);
            pendingScans.put(entry.path, entry);
            // When not connected, the entry waits in the map, and onMediaScannerConnected scans it
            // once the connection is up.
            if (connection.isConnected()) {
                entry.scanWith(connection);
            } else {
                connection.connect();
            }
        }
    }

    @Override
    public void onMediaScannerConnected() {
        synchronized (connection) {
            for (ScanEntry entry : pendingScans.values()) {
                entry.scanWith(connection);
            }
        }
    }

    @Override
    public void onScanCompleted(final String path, final Uri scannedUri) {
        // The content resolver work runs on a new thread instead of the scanner callback thread.
        new Thread(new Runnable() {

            @Override
            public void run() {
                ScanEntry entry;
                synchronized (connection) {
                    entry = pendingScans.remove(path);
                }
                // A completion with no pending entry, such as a repeated path that was already
                // removed, is only logged.
                if (entry == null) {
                    Log.w(BytesHelper.concat(new byte[]{},
                            new byte[]{}),
                            BytesHelper.concat(new byte[]{},
                                    new byte[]{}) + path);
                    return;
                }
                ContentValues values = new ContentValues();
                values.put(BytesHelper.concat(new byte[]{},
                        new byte[]{}), 1);
                if (scannedUri != null) {
                    values.put(
                            BytesHelper.concat(new byte[]{},
                                    new byte[]{}), scannedUri.toString());
                }
                ContentResolver resolver = context.getContentResolver();
                int rows = resolver.update(
                        ContentUris.withAppendedId(
                                SyncContract.getContentUri(context),
                                entry.timestamp), values, null, null);
                // When no download row was updated but the scanner created a media entry, that
                // entry is deleted, so a scanned file is not left without a matching download.
                if (rows != 0 || scannedUri == null) {
                    return;
                }
                resolver.delete(scannedUri, null, null);
            }
        }).start();
    }

    /**
     * Disconnects the scanner; scans still pending are not completed afterwards.
     */
    public void close() {
        connection.disconnect();
    }
}
