/*
 * Maps the base download-manager API onto DownloadQueue. enqueue builds a DownloadInfo, records
 * the status and target path in private preferences under "<id>.status" and "<id>.path", notifies
 * create and then start, and queues the download. The queue's finish callback updates that record
 * and notifies success or failure. Queries read only these preferences plus queue membership, so
 * they still answer for ids from an earlier process.
 */
package app.sp.download;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

import app.download.AppSettings;
import app.download.DownloadInfo;
import app.download.DownloadQueue;

/**
 * The self-updater's download manager: runs its downloads on the app's download engine (app.download) and
 * reports their progress and end to the reporters. Each download's state is kept in preferences so a query
 * after a restart still answers.
 */
public class AppDownloadManager extends DownloadManagerBase {
    /**
     * The statuses are distinct powers of two; isDownloading treats PENDING and RUNNING as the
     * active ones.
     */
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_RUNNING = 2;
    public static final int STATUS_PAUSED = 4;
    public static final int STATUS_SUCCESSFUL = 8;
    public static final int STATUS_FAILED = 16;

    public static final String PREFS = "app_download_manager";

    public static AppDownloadManager instance;

    public final Context context;

    public AppDownloadManager(Context context) {
        // The application context is kept when there is one, so the long-lived singleton does not
        // hold an Activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The first caller's context is the one kept; contexts passed on later calls are ignored.
     */
    public static synchronized AppDownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new AppDownloadManager(context);
        }
        return instance;
    }

    public SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public int statusPause() {
        return STATUS_PAUSED;
    }

    @Override
    public int statusStart() {
        return STATUS_RUNNING;
    }

    @Override
    public int statusFailed() {
        return STATUS_FAILED;
    }

    @Override
    public int statusFinish() {
        return STATUS_SUCCESSFUL;
    }

    // As the helper calls it: the second text is the target file's name in the download folder.
    @Override
    public long enqueue(Context mContext, String url, String redirectUrl, String title, boolean allowMobileNetwork, boolean showNotification) {
        return enqueue(mContext, url, redirectUrl, title, null, allowMobileNetwork, showNotification);
    }

    @Override
    public long enqueue(Context mContext, String url, String redirectUrl, String title, String digest, boolean allowMobileNetwork, boolean showNotification) {
        // The id doubles as the preference key prefix: id 7 gives the keys "7.status" and
        // "7.path".
        long id = AppSettings.nextId(context);
        // redirectUrl is used as the file name inside the download folder, so "update.apk" becomes
        // <download dir>/update.apk.
        File target = new File(getNeptuneDownloadDir(context), redirectUrl);
        DownloadInfo info = new DownloadInfo(context, id, url);
        info.fileUri = target.getAbsolutePath();
        info.label = title;
        info.callback = new DownloadInfo.Callback() {
            @Override
            public void onFinished(DownloadInfo finished) {
                onDownloadFinished(finished);
            }
        };
        // commit writes synchronously, so the PENDING record exists before the download is queued
        // and can finish.
        prefs().edit().putInt(id + ".status", STATUS_PENDING).putString(id + ".path", target.getAbsolutePath()).commit();
        notifyDownloadCreate(id);
        DownloadQueue.getInstance().enqueue(info);
        // Start is reported right after queuing, so listeners see create and then start before any
        // finish event.
        notifyDownloadStart(id);
        return id;
    }

    public void onDownloadFinished(DownloadInfo info) {
        if (info.status == DownloadInfo.STATUS_SUCCESS) {
            // Records the engine's info.path, replacing the target path that was saved at enqueue.
            prefs().edit().putInt(info.id + ".status", STATUS_SUCCESSFUL).putString(info.id + ".path", info.path).commit();
            // Progress is reported once, as complete, with the file length as both done and total;
            // a null path gives 0 of 0.
            long size = info.path == null ? 0L : new File(info.path).length();
            notifyProgressChanged(info.id, size, size);
            notifyDownloadSuccess(info.id, info.path);
        } else {
            prefs().edit().putInt(info.id + ".status", STATUS_FAILED).commit();
            // The reason joins the engine status and message; status 3 with "timeout" gives "3
            // timeout".
            notifyDownloadFailed(info.id, info.status + " " + info.errorMessage);
        }
    }

    @Override
    public void cancel(Context mContext, long downloadId) {
        // A cancelled download is stored as FAILED, so later queries cannot tell it apart from a
        // real failure, and no listener is notified.
        DownloadQueue.getInstance().remove(downloadId);
        prefs().edit().putInt(downloadId + ".status", STATUS_FAILED).commit();
    }

    @Override
    public boolean isDownloading(int status) {
        return status == STATUS_PENDING || status == STATUS_RUNNING;
    }

    @Override
    public boolean isDownloading(Context mContext, long downloadId) {
        return isDownloading(queryDownloadStatus(mContext, downloadId));
    }

    @Override
    public boolean isDownloaded(Context mContext, long downloadId) {
        return queryDownloadStatus(mContext, downloadId) == STATUS_SUCCESSFUL;
    }

    @Override
    public int queryDownloadStatus(Context mContext, long downloadId) {
        // An id with no record reads as FAILED.
        int status = prefs().getInt(downloadId + ".status", STATUS_FAILED);
        // A download still marked as running that the queue no longer holds did not survive the process.
        if (isDownloading(status) && !DownloadQueue.getInstance().contains(downloadId)) {
            return STATUS_FAILED;
        }
        return status;
    }

    @Override
    public File queryDownloadLocalFile(Context mContext, long downloadId) {
        // Returns null for an id that was never enqueued; the file at the path may not exist yet.
        String path = prefs().getString(downloadId + ".path", null);
        return path == null ? null : new File(path);
    }
}
