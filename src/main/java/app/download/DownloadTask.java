/*
 * Runs one HTTP request cycle for a DownloadInfo on its own thread. run() builds the URL, opens
 * connections with automatic redirects off, and loops for up to seven attempts, handling each
 * status code itself. On 200, resolveFileName calls readResponseHeaders to fill in MIME type,
 * size, resumability and target file, may rewrite the extension, registers the download with
 * DownloadManager, and then calls task.onResponseReady(). Redirects and some 403 responses loop
 * again; other failures become a DownloadException whose code, with the last HTTP status, goes to
 * task.onError. The mimeType, responseCode and redirectCount fields carry state between run and
 * its helpers, and none of them is reset.
 */
package app.download;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.MimeTypeMap;

import app.lyrics.Lyrics;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * Opens the connection for a single {@link DownloadInfo}, follows redirects and registers the
 * result with {@link DownloadManager}.
 */
public class DownloadTask extends Thread {

    // Maximum number of connection attempts (redirects and retries) before aborting.
    private static final int MAX_REDIRECTS = 7;

    // MIME type taken from the response.
    public String mimeType;

    // Download being processed.
    public DownloadInfo task;

    // Last received HTTP status code for the current attempt.
    public int responseCode;

    // Number of connection attempts so far.
    public int redirectCount;

    // Listener handed over to DownloadManager.
    public StorageMonitor listener;
    /**
     * Application context used for the settings lookup, the storage base path, timeouts and
     * logging.
     */
    public Context context;

    /**
     * Creates one-shot download runnable bound to provided task and callback.
     */
    public DownloadTask(Context context, DownloadInfo t, StorageMonitor listener) {
        // Only stores references; no network or file work happens until the thread is started.
        task = t;
        this.context = context;
        this.listener = listener;
    }

    /** Returns the value for the default request header. */
    public final String getHeaderValue() {
        // Falls back to a fixed value only when the download supplies no header value of its own.
        return task.headerValue == null
                ? solritec.eu.eu.u6.oio_2.eu(new byte[]{}, new byte[]{}) : task.headerValue;
    }

    /**
     * Reads the response headers and registers the download with {@link DownloadManager}.
     *
     * <p>When enabled, the file extension may be replaced by the one for the response MIME type.
     */
    public final void resolveFileName(HttpURLConnection conn) {
        // Must run first: it sets this.mimeType, totalSize and fileUri, which the checks below
        // read.
        readResponseHeaders(conn);
        
        // Downloads the lyrics parser handles skip extension rewriting and are not registered
        // here.
        if (Lyrics.parser.handles(task.mimeType, task.localPath)) {
            return;
        }
        
        boolean detectExtensionFromMime = false;
        NetworkStateManager networkState = NetworkStateManager.getInstance(context.getApplicationContext());
        
        // Rewriting the extension from the MIME type is switched by this setting.
        if (networkState.mimeExtensionEnabled) {
            // redirectCount is already 1 during the first attempt, so a value above 1 means the
            // 200 came after at least one redirect or retry.
            if (redirectCount > 1) {
                String mime = task.mimeType;
                // After a redirect, a response MIME type that differs from the download's stored
                // one also triggers the rewrite.
                if (!TextUtils.equals(mime, this.mimeType)) {
                    detectExtensionFromMime = true;                    
                } else if (task.fileUri != null
                        && task.fileUri.endsWith(solritec.eu.eu.u6.oio_2.eu(new byte[]{}, new byte[]{}))) {
                    detectExtensionFromMime = true;
                }
            } else if (task.fileUri != null
                    && task.fileUri.endsWith(solritec.eu.eu.u6.oio_2.eu(new byte[]{}, new byte[]{}))) {
                detectExtensionFromMime = true;
            }
            
            if (detectExtensionFromMime) {
                // Replace the tail after the last marker with the extension for the MIME type.
                if (!TextUtils.isEmpty(mimeType)) {
                    MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                    String extension = mimeTypeMap.getExtensionFromMimeType(mimeType);
                    if (extension != null && extension.length() != 0) {
                        // Two specific extension values are left alone, so the file name keeps its
                        // current ending for them.
                        if (!solritec.eu.eu.u6.oio_2.eu(new byte[]{}, new byte[]{}).equals(extension) &&
                                !solritec.eu.eu.u6.oio_2.eu(new byte[]{}, new byte[]{}).equals(extension)) {
                            
                            int end = task.fileUri.lastIndexOf(solritec.eu.eu.u6.oio_2.eu(new byte[]{},
                                    new byte[]{}));
                            // Keeps everything up to and including the last marker and appends the
                            // new extension; if the marker is absent, end is -1 and only the
                            // extension remains.
                            task.fileUri = task.fileUri.substring(0, end + 1) + extension;
                            task.mimeType = mimeType;
                        }
                    }
                }
            }
        }
        
        // The response MIME type is only a fallback, so a type the download already had, or one
        // set by the rewrite above, is kept.
        if (TextUtils.isEmpty(task.mimeType) && !TextUtils.isEmpty(mimeType)) {
            task.mimeType = mimeType;
        }

        // The location DownloadManager returns becomes the download's local path, using the MIME
        // type chosen above.
        task.localPath = 
                DownloadManager.register(context,
                        task.url,
                        task.fileUri,
                        null,
                        null,
                        task.mimeType,
                        task.options,
                        task.totalSize,
                        listener);
    }

    /** Adds the download's own headers and the default ones. */
    public final void addRequestHeaders(HttpURLConnection conn) {
        List<Pair<String, String>> headers = task.getHeaders();
        for (Pair<String, String> pair : headers) {
            String header = pair.second;
            // Pairs with an empty value or an empty name are skipped rather than sent.
            if (TextUtils.isEmpty(header)) {
                continue;
            }
            String key = pair.first;
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            conn.addRequestProperty(pair.first, pair.second);
        }
        String existing = conn
                .getRequestProperty(solritec.eu.eu.u6.oio_2.eu(new byte[]{}, new byte[]{}));
        // The default header is added only when the download's own headers did not already set it,
        // so a caller's value wins.
        if (existing == null) {
            conn.addRequestProperty(solritec.eu.eu.u6.oio_2.eu(new byte[]{}, new byte[]{}), getHeaderValue());
        }

        // setRequestProperty replaces any earlier value, so this header always carries the fixed
        // value.
        conn.setRequestProperty(
                solritec.eu.eu.u6.oio_2.eu(new byte[]{}, new byte[]{}),
                solritec.eu.eu.u6.oio_2.eu(new byte[]{}, new byte[]{}));
    }

    /**
     * Executes the request, follows redirects and reports the outcome to the download.
     */
    @Override
    public void run() {
        try {
            String tid = "";
            // For downloads the lyrics parser handles, a track id found from sourceKey replaces
            // the URL as the request target.
            if (Lyrics.parser.handles(task.mimeType, task.localPath)
                    && !TextUtils.isEmpty(task.sourceKey)) {
                String found = Lyrics.parser.findTrackId(task.sourceKey);
                if (!TextUtils.isEmpty(found)) {
                    tid = found;
                }
            }
            
            String source = TextUtils.isEmpty(tid) ? task.url.toString() : tid;
            // Spaces are replaced before parsing, and the result is written back to task.url so
            // later reports use it.
            String replaced = task.url = source.replace(" ",
                    solritec.eu.eu.u6.oio_2.eu(new byte[]{}, new byte[]{}));
            
            URL url;
            try {
                url = new URL(replaced);
            } catch (MalformedURLException e) {
                // A malformed URL is reported as status 400 without any connection attempt.
                throw new DownloadException(400, e);
            }
            
            // Post-increment bounds the loop to seven passes (redirectCount 0 through 6 pass the
            // check); after the seventh, it fails with 497.
            while (redirectCount++ < MAX_REDIRECTS) {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) url.openConnection();
                    // Redirects are followed by hand so each hop counts against MAX_REDIRECTS and
                    // relative targets can be resolved.
                    conn.setInstanceFollowRedirects(false);
                    conn.setConnectTimeout(SyncConfig.getTimeoutMillis(context));
                    conn.setReadTimeout(SyncConfig.getReadTimeoutMillis(context));
                    
                    addRequestHeaders(conn);
                    int responseCode = conn.getResponseCode();
                    // Kept in the field so the error handlers below can report the last HTTP
                    // status even after an exception.
                    this.responseCode = responseCode;
                    
                    switch (responseCode) {
                        case HttpURLConnection.HTTP_OK: {
                            if (task.totalSize >= -1L) {
                                DownloadLogger.reportSimple(context, task.id, task.url, task.label);
                            }

                            // The file name and registration are resolved before the download is
                            // told the response is ready.
                            resolveFileName(conn);
                            task.onResponseReady();
                            return;
                        }

                        case HttpURLConnection.HTTP_FORBIDDEN:
                            String firstHeader = conn.getRequestProperty(
                                    solritec.eu.eu.u6.oio_2.eu(new byte[]{}, new byte[]{}));
                            String secondHeader = conn.getRequestProperty(
                                    solritec.eu.eu.u6.oio_2.eu(new byte[]{}, new byte[]{}));
                            // The refusal is retried only if either of the two request headers was
                            // actually sent.
                            boolean hasHeaders = !TextUtils.isEmpty(firstHeader) || !TextUtils.isEmpty(secondHeader);
                            
                            // Retry after the download has handled the refusal.
                            if (hasHeaders) {
                                task.onForbidden();
                                // The break leaves the switch but not the loop, so the same URL is
                                // requested again and uses up one attempt.
                                break;
                            }
                            // Otherwise treated like an unavailable server.

                        case 503:
                            // Records the server's numeric hint on the download before failing
                            // with 503.
                            readStatusHint(conn);
                            throw new DownloadException(503, conn.getResponseMessage());

                        case HttpURLConnection.HTTP_INTERNAL_ERROR:
                            throw new DownloadException(500, conn.getResponseMessage());

                        case HttpURLConnection.HTTP_MOVED_PERM:
                        case HttpURLConnection.HTTP_MOVED_TEMP:
                        case HttpURLConnection.HTTP_SEE_OTHER:
                        case 307: {
                            // Resolve the header value against the current URL so relative targets work too.
                            String rurl = conn.getHeaderField(solritec.eu.eu.u6.oio_2.eu(new byte[]{}, new byte[]{}));
                            URL baseUrl = url;
                            // Two-argument URL constructor resolves the header value against the
                            // current URL.
                            URL u2 = new URL(baseUrl, rurl);

                            String r2 = u2.toString();
                            r2 = r2.replace(" ", solritec.eu.eu.u6.oio_2.eu(new byte[]{}, new byte[]{}));

                            URL u3 = new URL(r2);
                            // Every redirect target is recorded, but only a permanent 301 also
                            // replaces task.url below.
                            task.redirectUrl = r2;
                            url = u3;

                            // For 301, persist canonical URL in task state.
                            if (responseCode == HttpURLConnection.HTTP_MOVED_PERM) {
                                task.url = url.toString();
                            }
                            break;
                        }
                        
                        default: {
                            // Any status not handled above goes here; if throwForStatus returns,
                            // the loop makes another attempt.
                            DownloadException.throwForStatus(conn.getResponseCode(),
                                    conn.getResponseMessage());
                            break;
                        }
                    }

                } catch (IOException e) {
                    DownloadLogger.logMessage(e.getMessage());
                    e.printStackTrace();
                    // Network and I/O failures during an attempt are reported as status 495.
                    throw new DownloadException(495, e);
                } finally {
                    if (conn != null) {
                        // Each attempt's connection is released before the next pass or before
                        // leaving run.
                        conn.disconnect();
                    }
                }
            }
            
            // Reached only when every attempt ended in a redirect or retry without a 200 response.
            throw new DownloadException(497, 
                    solritec.eu.eu.u6.oio_2.eu(new byte[]{}, new byte[]{}));
            
        } catch (DownloadException e) {
            int code = e.getStatusCode();
            // responseCode stays 0 if no response was ever read, for example when the URL was
            // malformed.
            task.onError(code, responseCode, e.getMessage());
            
        } catch (Throwable e) {           
            // Any other failure, including runtime exceptions, is reported with status 491.
            task.onError(491, responseCode, e.getMessage());
        }
    }
    
    /** Stores a numeric response header on the download, never below zero. */
    public final void readStatusHint(HttpURLConnection conn) {
        // getHeaderFieldInt gives -1 when the header is missing or not numeric; that value and any
        // negative one are stored as 0.
        task.statusHint = conn.getHeaderFieldInt(solritec.eu.eu.u6.oio_2.eu(new byte[]{}, new byte[]{}), -1);
        if (task.statusHint < 0) {
            task.statusHint = 0;
        }
    }

    /**
     * Reads the MIME type and other values from the response headers and picks the file location.
     */
    public final void readResponseHeaders(HttpURLConnection conn) {
        mimeType = HeaderParser.parseMimeType(conn.getContentType());
        task.responseMarker = conn.getHeaderField(solritec.eu.eu.u6.oio_2.eu(new byte[]{}, new byte[]{}));
        long len = -1;

        // Length is read only when a different header is absent; otherwise len stays -1.
        if (conn.getHeaderField(solritec.eu.eu.u6.oio_2.eu(new byte[]{}, new byte[]{})) == null) {
            len = HeaderParser.getLongHeader(conn, solritec.eu.eu.u6.oio_2.eu(new byte[]{}, new byte[]{}), -1L);
        }

        // Only a positive length overwrites totalSize, so 0 or -1 keep the value already stored.
        if (len > 0) {
            task.totalSize = len;
        }
        
        String nameHeader = conn.getHeaderField(solritec.eu.eu.u6.oio_2.eu(new byte[]{}, new byte[]{}));
        String path = task.fileUri;
        
        // A target path is chosen only when the download has none, from the URL, a name header and
        // the MIME type, under the base directory, which is created if missing.
        if (TextUtils.isEmpty(path)) {
            String filename = FileUtils.getFileName(task.url, nameHeader, mimeType);
            File storagePath = new File(CodeRegistry.getBasePath(context));
            if (!storagePath.exists()) {
                storagePath.mkdirs();
            }

            task.fileUri = Uri.withAppendedPath(Uri.fromFile(storagePath), filename).toString();
        }

        String modeHeader = conn.getHeaderField(solritec.eu.eu.u6.oio_2.eu(new byte[]{}, new byte[]{}));
        // Resumable only when the header exactly matches the fixed value; otherwise progress is
        // reset to zero bytes.
        if (solritec.eu.eu.u6.oio_2.eu(new byte[]{}, new byte[]{}).equals(modeHeader)) {
            task.resumable = true;
        } else {
            task.resumable = false;
            task.currentBytes = 0L;
            if (!TextUtils.isEmpty(task.localPath)) {
                new File(task.localPath);
            }
        }
        
        // A size still at -1 after the checks above is reported to the logger as unknown.
        boolean unknownSize = task.totalSize == -1;
        if (unknownSize) {
            Context ctx = context;
            DownloadLogger.reportStatus(ctx, task.id, task.url, task.label);
        }
    }
}
