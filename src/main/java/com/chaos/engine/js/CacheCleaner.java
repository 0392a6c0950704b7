package com.chaos.engine.js;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebIconDatabase;
import android.webkit.WebStorage;
import android.webkit.WebView;

import java.io.File;

import app.config.BytesHelper;

/**
 * Clears WebView-related state and cached files, and builds JavaScript text to be run through
 * WebView.loadUrl. clearAll removes WebView icons and web storage, deletes files under the app
 * cache directory, then deletes files under a folder nested two levels below the cache directory's
 * parent. injectScript sends loadUrl a leading string followed by caller code wrapped with fixed
 * pieces from buildScript.
 */
public class CacheCleaner {
    public static void clearAll(final Context context) {
        try {
            // Each cleanup step has its own try block, so a failure in one step does not stop the
            // later ones.
            WebIconDatabase.getInstance().removeAllIcons();
        }
        catch (Exception ignored) {}
        try {
            WebStorage.getInstance().deleteAllData();
        }
        catch (Exception ignored) {}
        try {
            File parentDir = null;
            final File cacheDir = context.getCacheDir();
            if (cacheDir != null && cacheDir.exists()) {
                // The parent is taken from the cache directory before deleting, so the nested
                // folder below can still be located from it.
                parentDir = cacheDir.getParentFile();
                deleteRecursively(cacheDir.getAbsolutePath());
            }
            if (parentDir != null && parentDir.exists()) {
                // Both folder levels are named by BytesHelper.concat results, and both must exist
                // before anything is deleted.
                File subDir = new File(parentDir, BytesHelper.concat(new byte[]{}, new byte[]{}));
                if (subDir.exists()) {
                    subDir = new File(subDir, BytesHelper.concat(new byte[]{}, new byte[]{}));
                    if (subDir.exists()) {
                        deleteRecursively(subDir.getAbsolutePath());
                    }
                }
            }
        }
        catch (Exception ignored) {}
    }
    
    public static void injectScript(final WebView webView, final String s) {
        webView.loadUrl(BytesHelper.concat(new byte[]{}, new byte[]{}) + buildScript(webView.getContext(), s));
    }
    
    public static String buildScript(final Context context, final String s) {
        final StringBuilder sb = new StringBuilder();
        // The script is two leading pieces, then s, then one trailing piece, with a second
        // trailing piece added by sb2, all in that order.
        sb.append(BytesHelper.concat(new byte[]{}, new byte[]{}));
        sb.append(BytesHelper.concat(new byte[]{}, new byte[]{}));
        sb.append(s);
        sb.append(BytesHelper.concat(new byte[]{}, new byte[]{}));
        final String string = sb.toString();
        final StringBuilder sb2 = new StringBuilder();
        sb2.append(string);
        sb2.append(BytesHelper.concat(new byte[]{}, new byte[]{}));
        return sb2.toString();
    }
    
    /** Deletes every file below the given path; directories themselves are left in place. */
    public static void deleteRecursively(final String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        final File file = new File(path);
        if (file.exists()) {
            // Children are handled depth-first, so a directory's files are gone before the
            // directory itself is looked at.
            if (file.isDirectory()) {
                final File[] listFiles = file.listFiles();
                for (int length = listFiles.length, i = 0; i < length; ++i) {
                    final File child = listFiles[i];
                    if (child != null) {
                        deleteRecursively(child.getAbsolutePath());
                    }
                }
            }
            // Only non-directories are deleted, so the directory tree stays in place after its
            // files are removed.
            if (!file.isDirectory()) {
                file.delete();
            } else {
                int remaining = file.listFiles().length;
            }
        }
    }
}
