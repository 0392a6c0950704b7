/*
 * Drives installation of a downloaded APK described by an AppInfo. It chooses between a privileged
 * install, a background silent install, the regular install launcher, or downloading the file
 * first. install is the entry point, and accept also leads to it; when the APK is absent, control
 * goes through requestStoragePermission to installPackage. installPackage starts a download and
 * registers a listener that calls install again once the matching download completes. The instance
 * keeps its request, install mode and a fallbackDone flag across these calls, so a failed download
 * check replays install only once.
 */
package app.install;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;

import app.channel.Channel;
import app.common.Handlers;
import app.packages.ConnectivityListener;
import app.packages.InstallLauncher;
import app.packages.ServiceLocator;
import app.stats.InstallStats;

import lib.update.InstallListener;
import lib.update.Installer;
import updater.sp.update.UpdateReceiver;
import app.sp.download.DownloadInfoStore;
import app.sp.download.DownloadManagerBase;
import app.sp.download.DownloadManagerHelper;
import app.sp.download.ProgressListener;
import i69.sp.appinfo.AppInfo;

import bolts.Continuation;
import bolts.Task;

import java.io.File;
import java.util.concurrent.Callable;

import app.util2.PermissionUtil;
import lib.permission.request.PermissionRequest2;
import lib.permission.request.RequestTarget;
import app.prefs.ipc.PrefsHelper;

public class ApkInstaller implements Installer {

    public final AppInfo request;
    /**
     * The value "manual" makes installPackage pass a manual flag to the download check and reset
     * the package's stored download prefs entry to 0.
     */
    public String installMode;

    /**
     * Set before the one-time replay of install when the download check fails. Once true,
     * installPackage neither records stats again nor replays again, which stops the
     * install/installPackage cycle from recursing.
     */
    public boolean fallbackDone = false;

    public ApkInstaller(AppInfo request, boolean checkUpdate4Free, String installMode) {
        this.request = request;
        this.installMode = installMode;
    }

    @Override
    public boolean accept(Object o) {
        // The argument must be a Context; anything else fails the cast with a ClassCastException.
        // Returns install's result.
        return install((Context) o);
    }

    /**
     * Route used when neither silent nor privileged install is possible. A downloaded APK is
     * handed to InstallLauncher and its result returned; otherwise the download path starts and
     * false is returned, since nothing was launched yet.
     */
    public final boolean installIfReady(Context context, AppInfo request) {
        if (ConnectivityListener.isDownloaded(context, request)) {
            if ("apk".equals(Channel.get())) {
                // On the "apk" channel, sends message 250 to the main handler before launching,
                // the same message the download listener sends on completion.
                Handlers.main.sendEmptyMessage(250);
            }
            return InstallLauncher.launch(context, request);
        } else {
            requestStoragePermission(context, request);
            return false;
        }
    }

    /**
     * On API 30 (R) and later, no permission is requested and installPackage runs straight away.
     * Older versions reach installPackage only after WRITE_EXTERNAL_STORAGE is granted.
     */
    public final void requestStoragePermission(Context context, AppInfo request) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            installPackage(context, request);
        } else {
            PermissionRequest2 permissionRequest = PermissionRequest2.create(context);
            permissionRequest.setPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
            permissionRequest.setTarget(new RequestTarget() {
                @Override
                public void onGranted(String[] permissions) {
                    ApkInstaller.this.installPackage(context, request);
                }

                // A denial ends the flow here: no download starts and nothing is reported.
                @Override
                public void onDenied(String[] permissions) {

                }
            });
            permissionRequest.checkAndRequest();
        }
    }

    /**
     * Checks whether the package can be downloaded and starts the download when the config
     * supplies a download manager. It then listens for that download's completion to call install
     * again. Stats are recorded only on the first pass, not on the fallback replay.
     */
    public final void installPackage(Context context, AppInfo request) {
        if (!fallbackDone) {
            InstallStats.record(context, request);
        }

        boolean isManual = "manual".equals(installMode);
        DownloadManagerHelper download = DownloadManagerHelper.getInstance(context);
        boolean success = download.canDownload(request.packageName, request.versionCode, isManual, true);
        // Manual mode resets the package's download prefs entry to 0 after the check.
        if (isManual) {
            PrefsHelper.put(
                    context,
                    DownloadInfoStore.prefsName(request.packageName),
                    "",
                    0
            );
        }

        // On the first failed check, fallbackDone is set before install is called. If install
        // reaches installPackage again, this branch is skipped and the code goes on to the manager
        // step instead of looping.
        if (!success && !fallbackDone) {
            //fallback replay
            fallbackDone = true;
            install(context);
            return;
        }

        final DownloadManagerBase manager = UpdateReceiver.getInstance().getConfig().getDownloadManager();
        // The download starts only when there is a manager and the check passed. On the replay
        // with a failed check, the listener below can still be registered for an id that is
        // already stored.
        if (manager != null && success)
            download.startDownload(request.packageName, installMode);


        // Reads the download id stored for this package. The default -1 means none, and then no
        // listener is registered.
        final long id = PrefsHelper.getLong(
                context,
                DownloadInfoStore.prefsName(request.packageName),
                "",
                -1L
        );

        if (manager != null) {
            if (id > -1L) {
                // The listener is added to the shared manager and removes itself once the download
                // with this id completes or fails, so it does not fire for later downloads.
                ProgressListener.EmptyProgressListener listener = new ProgressListener.EmptyProgressListener() {
                    @Override
                    public void onProgress(long downloadId, long completed, long total) {
                        // Progress events are not filtered by id, so any download the manager
                        // reports updates the percentage while this listener is registered.
                        if (UpdateReceiver.getInstance().getConfig().isShowProgress() && Channel.get().equals("apk")) {
                            Bundle bundle = new Bundle();
                            // Percentage from the fraction: 512 of 2048 bytes gives 0.25 * 100 =
                            // 25. With total 0, the float division yields NaN or infinity, which
                            // the int cast turns into 0 or Integer.MAX_VALUE.
                            bundle.putInt("num", (int) (((float) completed / total) * 100));
                            Message message = new Message();
                            message.what = 666;
                            message.setData(bundle);

                            Handlers.main.sendMessage(message);
                        }
                    }

                    @Override
                    public void onComplete(long downloadId, String path) {
                        super.onComplete(downloadId, path);
                        if (UpdateReceiver.getInstance().getConfig().isShowProgress() && Channel.get().equals("apk")) {
                            Handlers.main.sendEmptyMessage(250);
                        }
                        // Only the matching download triggers install, which now finds the file
                        // present and goes on to the install step.
                        if (downloadId == id) {
                            manager.removeReporter(this);
                            install(context);
                        }
                    }

                    @Override
                    public void onFailed(long downloadId, String reason) {
                        super.onFailed(downloadId, reason);
                        if (downloadId == id) {
                            manager.removeReporter(this);
                        }
                    }
                };
                manager.addReporter(listener);
            }
        }
    }

    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * The silent-install capability from the config and the INSTALL_PACKAGES grant decide the
     * route; with neither, installIfReady handles it. Returns true when the download path is
     * started, the privileged install's result on that route, or false once the background silent
     * install is scheduled.
     */
    public boolean install(Context context) {
        InstallListener listener = UpdateReceiver.getInstance().getConfig().getInstallListener();
        if (listener != null) {
            listener.onInstallStart();
        }

        AppInfo request = this.request;
        boolean checkUpdateForFree = UpdateReceiver.getInstance().getConfig().canInstallSilently(context);
        boolean hasInstallPackagePermission = PermissionUtil.checkPermission(context, Manifest.permission.INSTALL_PACKAGES) == PackageManager.PERMISSION_GRANTED;
        boolean installAvailable = checkUpdateForFree || hasInstallPackagePermission;
        if (!installAvailable) {
            return installIfReady(context, request);
        } else {
            //install
            boolean fileDownloaded = ConnectivityListener.isDownloaded(context, request);
            // Both privileged routes need the file; when it is missing, the download path starts
            // and true is returned.
            if (fileDownloaded) {
                File apkFile = ConnectivityListener.getApkFile(context, request);
                assert apkFile != null;
                // The INSTALL_PACKAGES grant takes precedence over silent install.
                if (hasInstallPackagePermission) {
                    return ServiceLocator.installApk(context, apkFile.getAbsolutePath(), request.packageName, null);
                } else {
                    // Reached only when silent install is possible, and the install runs off the
                    // main thread. When the callable returns normally its result is false, so the
                    // continuation goes on to the package check.
                    if (checkUpdateForFree) {
                        Task.callInBackground(new Callable<Boolean>() {
                            @Override
                            public Boolean call() {
                                ServiceLocator.installSilently(apkFile.getAbsolutePath());
                                return false;
                            }
                        }).continueWith(new Continuation<Boolean, Task<Void>>() {
                            @Override
                            public Task<Void> then(Task<Boolean> task) {
                                boolean handled = task.getResult();
                                if (handled) {
                                    return null;
                                }

                                // Only when the APK is this app's own package does it fall back to
                                // installIfReady through checkAndInstall; for other packages
                                // nothing further happens.
                                if (context.getPackageName().equals(request.packageName)) {
                                    checkAndInstall(ApkInstaller.this, context, request);
                                }
                                return null;
                            }
                        });
                    }
                }
            } else {
                requestStoragePermission(context, request);
                return true;
            }
        }
        // The caller gets false here before the background silent install has finished.
        return false;
    }

    /**
     * Static entry for continuing after a storage grant; it does the same as calling
     * installPackage on the given instance.
     */
    public static void onPermissionGranted(ApkInstaller installer, Context context, AppInfo request) {
        installer.installPackage(context, request);
    }

    /**
     * Static wrapper that returns installIfReady's result for the given instance.
     */
    public static boolean checkAndInstall(ApkInstaller installer, Context context, AppInfo request) {
        return installer.installIfReady(context, request);
    }
}
