/*
 * Decides whether a package's APK should be downloaded, starts the download through the configured
 * download manager, and checks finished files against a stored digest. Per-package state lives in
 * preferences named by DownloadInfoStore.prefsName: the URL, title, priority bits, expected
 * digest, last download id and a failure counter. Two shared preference lists track package names,
 * one of pending downloads and one of every name ever added. canDownload and checkDownloadedFile
 * gate startDownload, which enqueues the job, stores the new id and attaches a one-shot listener
 * that reports the outcome. The public entry points are tryDownload, resumeAll and
 * enqueuePendingPackages, and all three feed this path.
 */
package app.sp.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import app.net.util.NetworkUtil;
import app.util2.AppPackage;
import app.common.util.tools.DigestUtil;
import app.util2.FileUtils;
import app.util2.HexUtil;
import app.prefs.ipc.PrefsHelper;
import base.stats.NeptuneReporter;
import base.stats.StatsEvents;
import base.ui.UI;
import app.config.BytesHelper;
import plugin.core.Messages;
import updater.sp.update.UpdateReceiver;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressLint("LongLogTag")
public class DownloadManagerHelper {
    /**
     * Process-wide instance set by getInstance; later calls return it and ignore their own context
     * argument.
     */
    public static DownloadManagerHelper instance;
    /**
     * Used for every preference read and write, package lookup and broadcast, except
     * cancelDownload, which uses its parameter.
     */
    public final Context context;

    public DownloadManagerHelper(Context context) {
        this.context = context;
    }

    public static DownloadManagerHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadManagerHelper.class) {
                instance = new DownloadManagerHelper(context);
            }
        }
        return instance;
    }

    /**
     * Static accessor so the anonymous UI callback in startDownload can reach the outer instance's
     * context.
     */
    public static Context getContext(DownloadManagerHelper helper) {
        return helper.context;
    }

    /**
     * Tests bit 6 (value 64); for example priority 65 (64 + 1) gives true.
     */
    public boolean hasFlagBit64(int priority) {
        return (priority & (1<<6)) == (1<<6);
    }

    /**
     * Passes each entry's sizeBytes field as the version code argument of tryDownload, in list
     * order, with the same reportUrl.
     */
    public synchronized void resumeAll(List<FileInfo> allPendingFiles, String reportUrl) {
        for (FileInfo fileInfo : allPendingFiles) {
            tryDownload(fileInfo.id, fileInfo.sizeBytes, fileInfo.priority, reportUrl);
        }
    }

    /**
     * Bit 64 means skip outright; otherwise bit 1 must be set and canDownload must pass, with no
     * Wi-Fi check and no lenient retry. For priority 65, bit 64 wins and nothing starts even
     * though bit 1 is also set.
     */
    public synchronized void tryDownload(String packageName, int versionCode, int priority, String reportUrl) {
        if (hasFlagBit64(priority)) {
            return;
        }
        if (hasFlagBit1(priority)) {
            if (canDownload(packageName, versionCode, false, false)) {
                // A SecurityException from startDownload is swallowed, so the caller never learns
                // whether a download was enqueued.
                try {
                    startDownload(packageName, reportUrl);
                } catch (SecurityException e) {
                    // 忽略
                }
            }
        }
    }

    /**
     * Tests bit 1 (value 2), which canDownload and startDownload read as Wi-Fi-only.
     */
    public boolean hasFlagBit2(int priority) {
        return (priority & (1 << 1)) == (1 << 1);
    }

    /**
     * Checks run in order and the first failing one returns false: a record already present in
     * DownloadRecordStore, a version not newer than the one installed or already downloaded, no
     * download manager, no network, Wi-Fi missing when required, a download still running, or a
     * file already verified. After that the status of the previous download id decides. The flag
     * gracefullyCheck skips the retry cap. The flag checkWifi turns on the Wi-Fi rule.
     */
    public boolean canDownload(String packageName, int versionCode, boolean gracefullyCheck, boolean checkWifi) {
        FileInfo fileInfo = DownloadInfoStore.loadInfo(context, packageName);
        DownloadRecordStore.RecordKey key = DownloadRecordStore.createKey(fileInfo);
        // isAbsent must be true for the key built from the stored FileInfo; any existing record
        // blocks a new download.
        if (!DownloadRecordStore.getInstance(context).isAbsent(key)) {
            return false;
        }
        // The host app can't compare against an installed copy of another package, so it compares
        // against its own installed version and then against any APK already sitting in the
        // download directory.
        if (context.getPackageName().equals(packageName)) {
            if(versionCode <= AppPackage.getPackageVersionCode(context, packageName)) {
                return false;
            }
            File apkFile = getDownloadedFile(packageName);
            if (apkFile != null && apkFile.exists()) {
                int localVersionCode = -1;
                PackageManager pm = context.getPackageManager();
                // The archive's versionCode is read only to compare; if parsing fails,
                // localVersionCode stays -1 and any version passes this check.
                PackageInfo info = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
                if (info != null) {
                    localVersionCode = info.versionCode;
                }
                if (versionCode <= localVersionCode) {
                    return false;
                }
            }
        }
        // Other packages are compared only when installed; an uninstalled package skips the
        // version check.
        if (!context.getPackageName().equals(packageName) && AppPackage.isPackageInstalled(context, packageName)) {
            if (versionCode <= AppPackage.getPackageVersionCode(context, packageName)) {
                return false;
            }
        }
        DownloadManagerBase dm = UpdateReceiver.getInstance().getConfig().getDownloadManager();
        if (dm == null) {
            return false;
        }
        if (!NetworkUtil.isNetworkAvailable(context)) {
            return false;
        }
        // Only when checkWifi is set and the stored priority has bit 2; shouldDownload sets
        // checkWifi, tryDownload doesn't.
        if (checkWifi && hasFlagBit2(fileInfo.priority) && !NetworkUtil.isWifiConnected(context)) {
            return false;
        }
        String prefsName = DownloadInfoStore.prefsName(packageName);
        long prevDownloadId = PrefsHelper.getLong(context, prefsName, BytesHelper.concat(new byte[] {}, new byte[] {}), -1L);
        // A negative stored id means no download has been enqueued yet, so no status or file
        // checks are needed.
        if (prevDownloadId < 0) {
            return true;
        }
        int status = dm.queryDownloadStatus(context, prevDownloadId);
        if (dm.isDownloading(status)) {
            return false;
        }
        File file = getDownloadedFile(packageName);
        // A file that already verifies means there is nothing to fetch; a file that fails
        // verification has just been deleted, so the status checks below decide whether to fetch
        // again.
        if (checkDownloadedFile(packageName, file, false)) {
            return false;
        }
        if (status == dm.statusFailed()) {
            if (gracefullyCheck) {
                return true;
            }
            // Without gracefullyCheck a failed download may retry only while this stored counter
            // is below 3: 2 gives true, 3 gives false.
            int fallbackCount = PrefsHelper.getInt(context, DownloadInfoStore.prefsName(packageName), BytesHelper.concat(new byte[] {}, new byte[] {}), 0);
            if(fallbackCount<3) {
                return true;
            }else{
                return false;
            }
        } else if (status == dm.statusFinish()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true when the file counts as good. When setCompleted is false, a stored completion
     * flag is trusted without rehashing. A file with no stored digest is accepted as is. On
     * success the package is dropped from the pending list. A directory or a digest mismatch
     * deletes the path and returns false.
     */
    public synchronized boolean checkDownloadedFile(String packageName, File file, boolean setCompleted) {
        if (file == null) {
            return false;
        }
        // A path that isn't a regular file (for example a directory) is removed recursively so a
        // later download can write the name.
        if(!file.isFile()){
            try {
                FileUtils.deleteRecursively(file);
            } catch (IOException ignored) {
            }
            return false;
        }
        String prefsName = DownloadInfoStore.prefsName(packageName);
        if(!setCompleted && PrefsHelper.getBoolean2(context, prefsName, BytesHelper.concat(new byte[] {}, new byte[] {}), false)){
            removeFromPendingList(packageName);
            return true;
        }
        // The expected digest is read from a second key when the first is empty.
        String md5 = PrefsHelper.getString7(context, prefsName, BytesHelper.concat(new byte[] {}, new byte[] {}), null);
        if (TextUtils.isEmpty(md5)) {
            md5 = PrefsHelper.getString7(context, prefsName, BytesHelper.concat(new byte[] {}, new byte[] {}), null);
        }
        // No expected digest means nothing to verify against, so the file is accepted.
        if (TextUtils.isEmpty(md5)) {
            return true;
        }
        // The file is hashed with the algorithm named by the built string, and the hex text is
        // compared exactly and case-sensitively to the stored value.
        byte[] actual = DigestUtil.digestFile(BytesHelper.concat(new byte[] {}, new byte[] {}), file);
        String actualMd5 = HexUtil.toHex(actual);
        if(md5.equals(actualMd5)){
            // Stores the completion flag so later calls with setCompleted false skip rehashing,
            // and removes one per-package entry.
            PrefsHelper.putBoolean(context, prefsName, BytesHelper.concat(new byte[] {}, new byte[] {}), true);
            PrefsHelper.remove(context, prefsName, BytesHelper.concat(new byte[] {}, new byte[] {}));
            removeFromPendingList(packageName);
            return true;
        }else{
            try {
                FileUtils.deleteRecursively(file);
            } catch (IOException ignored) {
            }
            return false;
        }
    }

    /**
     * Gives the same path as getTargetFile, but only when a regular file already exists there;
     * otherwise null.
     */
    public File getDownloadedFile(String packageName) {
        DownloadManagerBase dm = UpdateReceiver.getInstance().getConfig().getDownloadManager();
        if (dm != null) {
            File downloadDir = new File(dm.getNeptuneDownloadDir(context));
            String fileName = buildFileName(packageName);
            if (!TextUtils.isEmpty(fileName)) {
                // buildFileName is evaluated a second time here and reads the same preferences
                // again.
                File file = new File(downloadDir, buildFileName(packageName));
                if (file.isFile()) {
                    return file;
                }
            }
        }
        return null;
    }

    /**
     * Returns where the APK will be written, whether or not it exists yet; null when there is no
     * download manager or no file name can be built.
     */
    public File getTargetFile(String packageName) {
        DownloadManagerBase dm = UpdateReceiver.getInstance().getConfig().getDownloadManager();
        if (dm != null) {
            File downloadDir = new File(dm.getNeptuneDownloadDir(context));
            if (!TextUtils.isEmpty(buildFileName(packageName))) {
                return new File(downloadDir, buildFileName(packageName));
            }
        }
        return null;
    }

    /**
     * The name is packageName, then a separator, then a stored per-package value, then the URL's
     * tail from the last match of a marker string onward (marker included). Null when either
     * stored value is empty or the marker is missing (-1) or at index 0.
     */
    public final String buildFileName(String packageName) {
        String prefsName = DownloadInfoStore.prefsName(packageName);
        String pkg = PrefsHelper.getString7(context, prefsName, BytesHelper.concat(new byte[] {}, new byte[] {}), null);
        if (TextUtils.isEmpty(pkg)) {
            return null;
        }
        String url = PrefsHelper.getString7(context, prefsName, BytesHelper.concat(new byte[] {}, new byte[] {}), null);
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        int index = url.lastIndexOf(BytesHelper.concat(new byte[] {}, new byte[] {}));
        if (index <= 0) {
            return null;
        }
        String ext = url.substring(index);
        return packageName + BytesHelper.concat(new byte[] {}, new byte[] {}) + pkg + ext;
    }

    /**
     * Does nothing for an empty package name; reportUrl is sent as given.
     */
    public void sendDownloadBroadcast(String packageName, String reportUrl) {
        if (!TextUtils.isEmpty(packageName)) {
            Intent intent = new Intent(BytesHelper.concat(new byte[] {}, new byte[] {}));
            intent.putExtra(BytesHelper.concat(new byte[] {}, new byte[] {}), packageName);
            intent.putExtra(BytesHelper.concat(new byte[] {}, new byte[] {}), reportUrl);
            // Setting the package limits delivery to receivers in this app.
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
    }

    /**
     * Writes back only when the name was present, so a missing name causes no preference write.
     */
    public final synchronized void removeFromPendingList(String packageName){
        List<String> pendingPackageNames = PrefsHelper.getStringSet(context, BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}));
        if (pendingPackageNames != null && pendingPackageNames.contains(packageName)) {
            pendingPackageNames.remove(packageName);
            PrefsHelper.putStringSet(context, BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}), pendingPackageNames);
        }
    }

    /**
     * Returns the new download id, or -1 when there is no download manager, the permission is
     * denied, or there is no URL or file name. The counter update reads the old id before it is
     * overwritten with the new one.
     */
    public synchronized long startDownload(final String packageName, final String reportUrl) {
        final DownloadManagerBase dm = UpdateReceiver.getInstance().getConfig().getDownloadManager();
        if (dm == null) {
            return -1L;
        }
        String prefsName = DownloadInfoStore.prefsName(packageName);
        final int priority = PrefsHelper.getInt(context, prefsName, BytesHelper.concat(new byte[] {}, new byte[] {}), 0);
        // Bit 4 (value 4) marks a forced attempt; it selects which event label is reported and is
        // passed to enqueue.
        final boolean mustAttempt = (priority & 4) == 4;
        final String url = PrefsHelper.getString7(context, prefsName, BytesHelper.concat(new byte[] {}, new byte[] {}), null);
        // The runtime permission check runs only on API 23 to 29; before 23 permissions are
        // granted at install, and from 30 on it is skipped.
        if (Build.VERSION.SDK_INT >= 23) {
            if (Build.VERSION.SDK_INT < 30) {
                int result = context.checkSelfPermission(BytesHelper.concat(new byte[] {}, new byte[] {}));
                if (result == PackageManager.PERMISSION_DENIED) {
                    // A denial is reported with id -1 and result 0 before the toast is posted to
                    // the UI thread.
                    NeptuneReporter.suicideNeeded(67305077, StatsEvents.buildResultEvent(-1L, mustAttempt ? BytesHelper.concat(new byte[] {}, new byte[] {}) : BytesHelper.concat(new byte[] {}, new byte[] {}), reportUrl, url, 0, BytesHelper.concat(new byte[] {}, new byte[] {})), true);
                    UI.runOnUIThread(new Callable() {
                        @Override
                        public Object call() {
                            Toast.makeText(DownloadManagerHelper.getContext(DownloadManagerHelper.this), Messages.permissionDenied, Toast.LENGTH_LONG).show();
                            return null;
                        }
                    });
                    return -1L;
                }
            }
        }
        // The permission check comes first, so a denied permission is reported even for a package
        // with no URL.
        if (TextUtils.isEmpty(url)) {
            return -1L;
        }
        String name = buildFileName(packageName);
        if (TextUtils.isEmpty(name)) {
            return -1L;
        }
        String downloadDir = dm.getNeptuneDownloadDir(context);
        if (TextUtils.isEmpty(downloadDir)) {
            // An empty directory from the manager is replaced by a fixed fallback before the path
            // used in the start event is built.
            downloadDir = BytesHelper.concat(new byte[] {}, new byte[] {});
        }
        String targetFilePath = new File(downloadDir, name).getAbsolutePath();
        long prevDownloadId = PrefsHelper.getLong(context, prefsName, BytesHelper.concat(new byte[] {}, new byte[] {}), -1L);
        // A failed previous attempt increments the per-package counter before the stored id is
        // replaced by the new one.
        if (prevDownloadId >= 0 && dm.queryDownloadStatus(context, prevDownloadId) == dm.statusFailed()) {
            int i = PrefsHelper.getInt(context, prefsName, BytesHelper.concat(new byte[] {}, new byte[] {}), 0) + 1;
            PrefsHelper.putInt(context, prefsName, BytesHelper.concat(new byte[] {}, new byte[] {}), i);
        }
        // The Wi-Fi-only bit is passed to the manager as its roaming and Wi-Fi restriction.
        boolean roamingNeedWifi = hasFlagBit2(priority);
        Context appContext = context;
        String title = PrefsHelper.getString7(context, prefsName, BytesHelper.concat(new byte[] {}, new byte[] {}), null);
        final long downloadId = dm.enqueue(appContext, url, name, title, mustAttempt, roamingNeedWifi);
        // Stored so canDownload, cancelDownload and the next startDownload can query this job's
        // status.
        PrefsHelper.putLong(context, prefsName, BytesHelper.concat(new byte[] {}, new byte[] {}), downloadId);
        dm.notifyStartDownloadPrepared(downloadId, url);
        // Reports the result for this download id once, then unregisters itself.
        dm.addReporter(new ProgressListener.EmptyProgressListener() {
            // The fields copy the final locals at enqueue time, so each listener reports its own
            // job even if another download starts later.
            public long trackedDownloadId = downloadId;
            public String trackedUrl = url;
            public boolean trackedMustAttempt = mustAttempt;

            @Override
            public synchronized void onComplete(long downloadId, String message) {
                super.onComplete(downloadId, message);
                // The manager may deliver events for other ids to every reporter, so only the
                // matching id is handled; the listener is removed before reporting so it can't
                // fire twice.
                if (trackedDownloadId == downloadId) {
                    dm.removeReporter(this);
                    notifyResult(downloadId, true);
                }
            }

            @Override
            public synchronized void onFailed(long downloadId, String info) {
                super.onFailed(downloadId, info);
                if (trackedDownloadId == downloadId) {
                    dm.removeReporter(this);
                    notifyResult(downloadId, false);
                }
            }

            // Success is reported as 1 and failure as 0, together with the URL captured at enqueue
            // time.
            public final void notifyResult(long downloadId, boolean success) {
                int successInt = success ? 1 : 0;
                NeptuneReporter.suicideNeeded(67305077, StatsEvents.buildResultEvent(downloadId, trackedMustAttempt ? BytesHelper.concat(new byte[] {}, new byte[] {}) : BytesHelper.concat(new byte[] {}, new byte[] {}), reportUrl, trackedUrl, successInt, BytesHelper.concat(new byte[] {}, new byte[] {})), false);
            }
        });
        // The start event is sent after the listener is attached and carries the target path, the
        // stored version code and the URL.
        int versionCode = DownloadInfoStore.loadInt(context, packageName);
        NeptuneReporter.suicideNeeded(67305077, StatsEvents.buildStartEvent(downloadId, mustAttempt ? BytesHelper.concat(new byte[] {}, new byte[] {}) : BytesHelper.concat(new byte[] {}, new byte[] {}), reportUrl, targetFilePath, versionCode, packageName, url), true);
        return downloadId;
    }

    public boolean hasFlagBit1(int priority) {
        return (priority & (1 << 0)) == (1 << 0);
    }

    /**
     * The same as canDownload with the Wi-Fi rule turned on.
     */
    public boolean shouldDownload(String packageName, int versionCode, boolean gracefullyCheck) {
        return canDownload(packageName, versionCode, gracefullyCheck, true);
    }

    /**
     * Cancels only a job that has a stored id and isn't already failed; otherwise it returns
     * quietly. The stored id is left as is.
     */
    public void cancelDownload(Context context, String packageName) {
        if (UpdateReceiver.getInstance().getConfig() == null) {
            return;
        }
        DownloadManagerBase dm = UpdateReceiver.getInstance().getConfig().getDownloadManager();
        if (dm == null) {
            return;
        }
        String prefsName = DownloadInfoStore.prefsName(packageName);
        long downloadId = PrefsHelper.getLong(context, prefsName, BytesHelper.concat(new byte[] {}, new byte[] {}), -1L);
        if (downloadId < 0) {
            return;
        }
        if (dm.queryDownloadStatus(context, downloadId) == dm.statusFailed()) {
            return;
        }
        dm.cancel(context, downloadId);
    }

    /**
     * Returns true if at least one package passed shouldDownload, whatever id startDownload then
     * returned. Packages are handled one at a time under this instance's lock.
     */
    public synchronized boolean enqueuePendingPackages(boolean gracefullyCheck, String reportUrl) {
        List<String> pendingPackageNames = PrefsHelper.getStringSet(context, BytesHelper.concat(new byte[] {26, 97}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}));
        if (pendingPackageNames == null || pendingPackageNames.isEmpty()) {
            return false;
        }
        boolean added = false;
        for (String packageName : pendingPackageNames) {
            int versionCode = DownloadInfoStore.loadInt(context, packageName);
            int priority = DownloadInfoStore.loadIntOrDefault(context, packageName);
            // Bit 64 marks a package to skip, unless gracefullyCheck is set, in which case it is
            // still checked.
            boolean downloaded = hasFlagBit64(priority);
            if (downloaded && !gracefullyCheck) {
                continue;
            }
            if (shouldDownload(packageName, versionCode, gracefullyCheck)) {
                startDownload(packageName, reportUrl);
                added = true;
            }
        }
        return added;
    }

    /**
     * Adds each info.id to the pending list without duplicates, then merges the whole pending list
     * into the list of every name ever added. Both lists are written back even when nothing new
     * was added.
     */
    public synchronized void addAllToPendingList(List<FileInfo> infos) {
        if (infos == null || infos.isEmpty()) {
            return;
        }
        List<String> pendingPackageNames = PrefsHelper.getStringSet(context, BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}));
        if (pendingPackageNames == null) {
            pendingPackageNames = new ArrayList<>();
        }
        for (FileInfo info: infos) {
            // The contains check keeps the list free of duplicates, so a repeated id is stored
            // once.
            if (!pendingPackageNames.contains(info.id)) {
                pendingPackageNames.add(info.id);
            }
        }
        PrefsHelper.putStringSet(context, BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}), pendingPackageNames);
        List<String> allPackageNames = PrefsHelper.getStringSet(context, BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}));
        if (allPackageNames == null) {
            allPackageNames = new ArrayList<>();
        } else {
            // The stored list is copied before it is changed, so later additions go to the new
            // list rather than the stored one.
            allPackageNames = new ArrayList<>(allPackageNames);
        }
        for (String packageName : pendingPackageNames) {
            if (!allPackageNames.contains(packageName)) {
                allPackageNames.add(packageName);
            }
        }
        PrefsHelper.putStringSet(context, BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}), allPackageNames);
    }

    /**
     * Single-name form of addAllToPendingList; an empty or null name leaves both lists untouched.
     */
    public synchronized void addToPendingList(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        List<String> pendingPackageNames = PrefsHelper.getStringSet(context, BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}));
        if (pendingPackageNames == null) {
            pendingPackageNames = new ArrayList<>();
        }
        if (!pendingPackageNames.contains(packageName)) {
            pendingPackageNames.add(packageName);
        }
        PrefsHelper.putStringSet(context, BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}), pendingPackageNames);
        List<String> allPackageNames = PrefsHelper.getStringSet(context, BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}));
        if (allPackageNames == null) {
            allPackageNames = new ArrayList<>();
        } else {
            allPackageNames = new ArrayList<>(allPackageNames);
        }
        // Only the new name is merged here, not the whole pending list as in addAllToPendingList.
        if (!allPackageNames.contains(packageName)) {
            allPackageNames.add(packageName);
        }
        PrefsHelper.putStringSet(context, BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}), allPackageNames);
    }
}
