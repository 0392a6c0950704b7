package app.download;

import android.content.Context;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * One download: its address, where it goes and how far it got. The queue starts it; the task reports back here.
 */
public class DownloadInfo {
    public static final int STATUS_PENDING = 190;
    public static final int STATUS_RUNNING = 192;
    public static final int STATUS_SUCCESS = 200;

    public final Context context;

    public long id;

    public String url;

    public String path;

    public String mimeType;

    public String headerValue;

    public String localPath;

    public String fileUri;

    public String label;

    public String sourceKey;

    public String redirectUrl;

    public String responseMarker;

    public int options;

    public long totalSize = -1L;

    public long currentBytes;

    public int statusHint;

    public boolean resumable;

    public volatile int status = STATUS_PENDING;

    public volatile boolean finished;

    public int httpCode;

    public String errorMessage;

    public final List<Pair<String, String>> headers = new ArrayList<>();

    // Told once the download ended, either way.
    public interface Callback {
        void onFinished(DownloadInfo info);
    }

    public Callback callback;

    public DownloadInfo(Context context, long id, String url) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.id = id;
        this.url = url;
    }

    public void addHeader(String name, String value) {
        headers.add(Pair.create(name, value));
    }

    public List<Pair<String, String>> getHeaders() {
        return headers;
    }

    // The queue gave this download a slot: run it.
    public void markStarted() {
        status = STATUS_RUNNING;
        new DownloadTask(context, this, StorageMonitor.getInstance(context)).start();
    }

    public void onResponseReady() {
        path = localPath;
        if (currentBytes == 0L && path != null) {
            currentBytes = new java.io.File(path).length();
        }
        finish(STATUS_SUCCESS, HttpCodes.OK, null);
    }

    // The server refused the request with our own headers: the next attempt goes without them.
    public void onForbidden() {
        headers.clear();
    }

    public void onError(int status, int httpCode, String message) {
        finish(status, httpCode, message);
    }

    // Frees the queue slot and tells the callback before waiters see the end.
    public final void finish(int status, int httpCode, String message) {
        this.status = status;
        this.httpCode = httpCode;
        this.errorMessage = message;
        DownloadQueue.getInstance().remove(id);
        if (callback != null) {
            callback.onFinished(this);
        }
        synchronized (this) {
            finished = true;
            notifyAll();
        }
    }

    public boolean isFinished() {
        return finished;
    }

    // Waits until the download ended, at most timeoutMillis.
    public synchronized boolean awaitFinished(long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!isFinished()) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return false;
            }
            wait(left);
        }
        return true;
    }

    public static final class HttpCodes {
        public static final int OK = 200;
    }
}
