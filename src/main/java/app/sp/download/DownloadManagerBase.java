/*
 * Base for download managers. Subclasses supply the status codes and the enqueue, cancel and query
 * operations, while this class keeps a list of ProgressListener reporters and fans lifecycle
 * events out to them. Each notify method iterates a copy of the list taken under the instance
 * lock, so callbacks run unlocked. On success it also sends a broadcast restricted to the app's
 * own package, naming the download found by matching the id against stores reached through
 * DownloadInfoStore.prefsName. It also picks a download directory by API level and permission, and
 * prunes files older than fifteen days from it.
 */
package app.sp.download;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import updater.sp.update.UpdateReceiver;
import app.config.BytesHelper;
import app.prefs.ipc.PrefsHelper;
import app.util2.FileUtils;
import app.util2.PermissionUtil;

public abstract class DownloadManagerBase
{
    public abstract int statusPause();

    public abstract int statusStart();

    public abstract int statusFailed();

    public abstract int statusFinish();

    /**
     * Both overloads return a long download id, the same kind of id that cancel, the query methods
     * and the notify methods take. The second overload adds a digest argument.
     */
    public abstract long enqueue(Context mContext, String url, String redirectUrl, String title, boolean allowMobileNetwork, boolean showNotification);

    public abstract long enqueue(Context mContext, String url, String redirectUrl, String title, String digest, boolean allowMobileNetwork, boolean showNotification);

    public abstract void cancel(Context mContext, long downloadId);

    public abstract boolean isDownloading(int priority);

    public abstract boolean isDownloading(Context mContext, long downloadId);

    public abstract boolean isDownloaded(Context mContext, long downloadId);

    public abstract int queryDownloadStatus(Context mContext, long downloadId);

    public abstract File queryDownloadLocalFile(Context mContext, long downloadId);

    /**
     * addReporter and removeReporter change the list while holding the instance lock. Duplicates
     * are allowed: a listener added twice is called twice, and removeReporter removes only its
     * first occurrence.
     */
    public List<ProgressListener> reporters = new ArrayList<>();

    public synchronized boolean addReporter(ProgressListener reporter)
    {
        // Null is rejected, so the notify loops can call every element without a null check.
        if (reporter == null) return false;
        return reporters.add(reporter);
    }

    public synchronized boolean removeReporter(ProgressListener reporter)
    {
        return reporters.remove(reporter);
    }

    /**
     * Copying under the lock lets a listener add or remove reporters from inside its callback
     * without a ConcurrentModificationException in the loop that is calling it.
     */
    private synchronized Collection<ProgressListener> snapshotReporters()
    {
        return new ArrayList<>(reporters);
    }

    /**
     * Callbacks run on the caller's thread in registration order. An exception thrown by one
     * listener stops the rest from being called.
     */
    public final void notifyDownloadOnWait(long id, int size)
    {
        for (ProgressListener reporter : snapshotReporters())
        {
            reporter.onWait(id, size);
        }
    }

    public final void notifyDownloadStart(long id)
    {
        for (ProgressListener reporter : snapshotReporters())
        {
            reporter.onStart(id);
        }
    }

    public final void notifyDownloadCreate(long id)
    {
        for (ProgressListener reporter : snapshotReporters())
        {
            reporter.onCreate(id);
        }
    }

    public final void notifyStartDownloadPrepared(long id, String reason)
    {
        for (ProgressListener reporter : snapshotReporters())
        {
            reporter.onPrepared(id, reason);
        }
    }

    public final void notifyDownloadFailed(long id, String reason)
    {
        for (ProgressListener reporter : snapshotReporters())
        {
            reporter.onFailed(id, reason);
        }
    }

    /**
     * The action is the file name plus a fixed suffix; receivers must build it through this method
     * to match.
     */
    public static final String ACTION_DOWNLOAD_SUCCESS(String fileName)
    {
        return fileName + BytesHelper.concat(new byte[]{}, new byte[]{});
    }

    public final void notifyDownloadSuccess(long id, String reason)
    {
        // The context comes from the UpdateReceiver singleton because this method takes no Context
        // parameter.
        Context context = UpdateReceiver.getInstance().getAppContext();
        String url = findFileNameById(context, id);
        // The broadcast is sent only when a name is found for the id; listeners are notified
        // either way.
        if (!TextUtils.isEmpty(url))
        {
            Intent intent = new Intent(ACTION_DOWNLOAD_SUCCESS(url));
            intent.putExtra(BytesHelper.concat(new byte[]{}, new byte[]{}), url);
            // setPackage limits delivery to receivers in this application.
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
        for (ProgressListener reporter : snapshotReporters())
        {
            reporter.onComplete(id, reason);
        }
    }

    // Returns the first stored name whose saved download id matches, or null.
    private synchronized String findFileNameById(Context context, long id)
    {
        String url = null;
        // Reads the list of names from one PrefsHelper store. For each name it reads a long from
        // that name's own store, with -1 as the default, so the cost is one read per name until a
        // match.
        List<String> names = PrefsHelper.getStringList(context,
                BytesHelper.concat(new byte[]{}, new byte[]{}),
                BytesHelper.concat(new byte[]{}, new byte[]{}));
        if (names != null)
        {
            for (String name : names)
            {
                long l = PrefsHelper.getLong(
                        context,
                        DownloadInfoStore.prefsName(name),
                        BytesHelper.concat(new byte[]{}, new byte[]{}),
                        -1L);
                if (l == id)
                {
                    url = name;
                    break;
                }
            }
        }
        return url;
    }

    public final void notifyDownloadPaused(long id)
    {
        for (ProgressListener reporter : snapshotReporters())
        {
            reporter.onPaused(id);
        }
    }

    public final void notifyProgressChanged(long id, long downloaded, long total)
    {
        for (ProgressListener reporter : snapshotReporters())
        {
            reporter.onProgress(id, downloaded, total);
        }
    }

    /**
     * Returns false when the directory is missing, is not a directory or cannot be listed.
     * Otherwise it returns true, even if some deletions failed.
     */
    public boolean clearUnUsedFiles(Context c)
    {
        File dir = new File(getNeptuneDownloadDir(c));
        if (!dir.isDirectory() || !dir.exists()) return false;
        File[] files = dir.listFiles();
        if (files == null) return false;
        // 15 days is 15 × 86,400,000 = 1,296,000,000 ms.
        long duration = TimeUnit.DAYS.toMillis(15);
        for (File file : files)
        {
            if (file == null) continue;
            // The extension includes the dot and is lowercased before the comparison. For example,
            // "report.v2.ZIP" yields ".zip", and files whose extension matches are never deleted.
            // Names without a dot are always age-checked.
            int lastDot = file.getName().lastIndexOf('.');
            if (lastDot > -1)
            {
                if (file.getName().substring(lastDot)
                        .toLowerCase()
                        .equals(BytesHelper.concat(new byte[]{}, new byte[]{}))) continue;
            }
            if (System.currentTimeMillis() - file.lastModified() > duration)
            {
                try
                {
                    // Recursive deletion also removes old subdirectories. An IOException is
                    // swallowed so that one failure does not stop the scan of the remaining files.
                    FileUtils.deleteRecursively(file);
                }
                catch (IOException ex)
                {
                }
            }
        }
        return true;
    }

    /**
     * Returns a path without creating the directory; clearUnUsedFiles copes with a missing
     * directory by returning false.
     */
    @SuppressWarnings("deprecation")
    public String getNeptuneDownloadDir(Context c)
    {
        File dir;
        // On API 30 and above, the app-specific external Downloads directory is used, which needs
        // no storage permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        {
            dir = c.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        }
        else if (PermissionUtil.checkPermission(c,
                BytesHelper.concat(new byte[]{}, new byte[]{})) == 0)
        {
            // When PermissionUtil reports 0 for the permission check, the path is a subfolder
            // named after the package inside the public Downloads directory.
            dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    c.getPackageName());
        }
        else
        {
            // Otherwise the path is a subdirectory of the app's internal cache.
            dir = new File(c.getCacheDir(), BytesHelper.concat(new byte[]{}, new byte[]{}));
        }
        return dir.getAbsolutePath();
    }
}
