/*
 * Keeps the WebView data of each app process apart on Android 9 (API 28) and later. The current
 * process name is found by matching its pid among the running processes, and any process other
 * than the main one gets a WebView data directory suffix of its own. It then checks a file under
 * the app data directory, named with the same suffix, and recreates it when another process holds
 * a lock on it. applyDataDirSuffix is the entry point and needs to run before the process creates
 * its first WebView, as WebView.setDataDirectorySuffix requires.
 */
package app.webview;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.List;

import app.config.BytesHelper;

public final class WebViewDataDirHelper {
    public static final WebViewDataDirHelper INSTANCE = new WebViewDataDirHelper();

    // Processes other than the main one get their own WebView data directory suffix.
    public final void applyDataDirSuffix(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < 28) {
            return;
        }
        try {
            String processName = getProcessName(context);
            String suffix = "";
            // Example: package pkg and process pkg:web give the WebView suffix pkg:web and the
            // file suffix _pkg:web; the main process keeps an empty suffix.
            if (!TextUtils.equals(context.getPackageName(), processName)) {
                // A null or empty process name falls back to the package name.
                if (TextUtils.isEmpty(processName)) {
                    processName = context.getPackageName();
                } else {
                    Intrinsics.checkNotNull(processName);
                }
                WebView.setDataDirectorySuffix(processName);
                suffix = "_" + processName;
            }
            clearStaleLock(context, suffix);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Replaces the file when its lock is held by another process.
    @TargetApi(28)
    public final void clearStaleLock(Context context, String suffix) {
        String absolutePath = context.getDataDir().getAbsolutePath();
        String fileNameStart = BytesHelper.concat(new byte[]{}, new byte[]{});
        String fileNameEnd = BytesHelper.concat(new byte[]{}, new byte[]{});
        File file = new File(absolutePath + fileNameStart + suffix + fileNameEnd);
        if (file.exists()) {
            try {
                // tryLock returns null at once when another program holds an overlapping lock,
                // instead of waiting for it.
                FileLock lock = new RandomAccessFile(file, BytesHelper.concat(new byte[]{}, new byte[]{})).getChannel().tryLock();
                if (lock != null) {
                    // Getting the lock means no other process holds it, so the lock is released
                    // and the file is left in place.
                    lock.close();
                } else {
                    // The file is recreated only if the delete succeeded.
                    createFileIfMissing(file, file.delete());
                }
            } catch (Exception e) {
                e.printStackTrace();
                // On an error the file is still deleted if present, and it is recreated only after
                // a successful delete.
                createFileIfMissing(file, file.exists() ? file.delete() : false);
            }
        }
    }

    public final void createFileIfMissing(File file, boolean shouldCreate) {
        try {
            if (shouldCreate && !file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        Object systemService = context.getSystemService(BytesHelper.concat(new byte[]{}, new byte[]{}));
        // checkNotNull throws if the service lookup returns null; the try block in
        // applyDataDirSuffix catches it.
        Intrinsics.checkNotNull(systemService, BytesHelper.concat(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) systemService).getRunningAppProcesses();
        // A null result here makes applyDataDirSuffix use the package name itself as the suffix.
        if (runningAppProcesses == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
            if (appProcess != null && appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }
}
