/*
 * Keeps web resources on disk as timestamped directories extracted from downloaded zip archives
 * under the app's cache directory, and looks files up by name in the newest one. cacheResource
 * downloads a zip, extracts it under one directory name and then renames it to its final name.
 * pruneOldCaches deletes all but the most recently modified directory. openCached picks the newest
 * qualifying directory, searches it recursively for the cache key, and falls back to the bundled
 * assets when no directory or file is found. toCacheFileName builds that key from a URL.
 */
package app.webcache;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kotlin.jvm.internal.Intrinsics;

import app.config.BytesHelper;

import sp.sdk.config.SdkFacade;

public final class ResourceCache {


    /**
     * The class has no fields, so all cache state lives on disk and the single instance can be
     * shared.
     */
    public static final ResourceCache INSTANCE;

    static {
        // Decoded value is not used
        BytesHelper.concat(new byte[]{}, new byte[]{});
        INSTANCE = new ResourceCache();
    }



    public final InputStream openCached(Context context, String cacheKey) {
        File cacheDir = context.getCacheDir();
        File appDir = new File(cacheDir, BytesHelper.concat(new byte[]{}, new byte[]{}));
        if (!appDir.exists()) {
            return openAsset(context, cacheKey);
        }
        File[] entries = appDir.listFiles();
        // listFiles returns null when the directory cannot be read, and both null and empty fall
        // back to the assets.
        if (entries == null || entries.length == 0) {
            return openAsset(context, cacheKey);
        }

        // Only directories whose names do not begin with a fixed prefix count as candidate caches;
        // plain files are ignored.
        File[] dirs = appDir.listFiles(ResourceCache::isValidCacheDir);
        if (dirs.length == 0) {
            return openAsset(context, cacheKey);
        }

        // Pick the most recently modified cache directory
        File latestDir = dirs[0];
        // If the directories have modification times 100, 300 and 200, the loop keeps 300; on a
        // tie the earlier one in the listing is kept.
        long latestModified = latestDir.lastModified();
        for (int i = 1; i < dirs.length; i++) {
            File candidate = dirs[i];
            long modified = candidate.lastModified();
            if (latestModified < modified) {
                latestDir = candidate;
                latestModified = modified;
            }
        }
        // The search is depth-first, so the first file with a matching name in listing order wins,
        // even if several subdirectories hold one.
        File file = findFileByName(latestDir, cacheKey);

        try {
            // If the directory has no such file, the bundled asset is tried instead of returning
            // null straight away.
            return file != null ? new FileInputStream(file) : openAsset(context, cacheKey);
        } catch (FileNotFoundException e) {
            // The file can vanish between the search and the open; that checked exception is
            // rethrown unchanged without a throws clause.
            throw sneakyThrow(e);
        }
    }


    public static final boolean isValidCacheDir(File dir) {
        // The prefix comparison is case-sensitive because ignoreCase is false.
        return dir.isDirectory() && !StringsKt.startsWith(dir.getName(), BytesHelper.concat(new byte[]{}, new byte[]{}), false);
    }

    public final InputStream openAsset(Context context, String cacheKey) {
        AssetManager assetManager = context.getAssets();
        try {
            // The asset path is a fixed prefix followed by the cache key, and any failure,
            // including a missing asset, returns null.
            return assetManager.open(BytesHelper.concat(new byte[]{}, new byte[]{}) + cacheKey);
        } catch (Exception e) {
            return null;
        }
    }



    public final void cacheResource(Context context, String url) {
        final File cacheDir = context.getCacheDir();
        final File appDir = new File(cacheDir, BytesHelper.concat(new byte[]{}, new byte[]{}));
        // The result of mkdirs is not checked, so a failure only shows up later when writing.
        if (!appDir.exists()) appDir.mkdirs();


        try {
            InputStream is = SdkFacade.core.openStream(url);
            // A null stream from the download call leaves the cache untouched.
            if (is == null) {
                return;
            }
            File zipFile = new File(cacheDir, BytesHelper.concat(new byte[]{}, new byte[]{}));
            FileOutputStream fos = new FileOutputStream(zipFile);
            copyStream(is, fos);
            is.close();
            fos.close();

            // One timestamp links the extraction name and the final name, so for timestamp 1000
            // both names contain 1000 and the rename moves the matching directory.
            final long timestamp = System.currentTimeMillis();
            final String suffix = BytesHelper.concat(new byte[]{}, new byte[]{}) + timestamp + BytesHelper.concat(new byte[]{}, new byte[]{});
            final File outDir = new File(appDir, suffix);

            unzip(zipFile, outDir);
            zipFile.delete();

            final String renamedPath = BytesHelper.concat(new byte[]{}, new byte[]{}) + timestamp;
            final File newDir = new File(appDir, renamedPath);
            // The rename result is ignored; if it fails, the extracted files keep the temporary
            // directory name.
            outDir.renameTo(newDir);

        } catch (IOException e) {
        }
    }

    public final void unzip(File zip, File destDir) throws IOException {
        ZipInputStream zis = new ZipInputStream(new FileInputStream(zip));
        ZipEntry entry;
        // The trailing separator stops a sibling with a longer name from passing: with destPath
        // /c/a/, the path /c/ab/x does not match.
        String destPath = destDir.getCanonicalPath() + File.separator;

        while ((entry = zis.getNextEntry()) != null) {
            File outFile = new File(destDir, entry.getName());
            // Skip entries that would end up outside the target directory
            if (!outFile.getCanonicalPath().startsWith(destPath)) {
                zis.closeEntry();
                continue;
            }
            if (entry.isDirectory()) {
                outFile.mkdirs();
            } else {
                // Parent directories are created here because a zip may list a file before, or
                // without, its directory entry.
                outFile.getParentFile().mkdirs();
                FileOutputStream fos = new FileOutputStream(outFile);
                // On a ZipInputStream, copyStream stops at the end of the current entry, not at
                // the end of the archive.
                copyStream(zis, fos);
                fos.close();
            }
            zis.closeEntry();
        }
        zis.close();
    }

    public final void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int len;
        // read returns -1 at the end of the stream, which ends the loop.
        while ((len = in.read(buffer)) > 0) {
            out.write(buffer, 0, len);
        }
    }

    public final void pruneOldCaches(Context context) {
        File cacheRoot = context.getCacheDir();
        File dirRoot = new File(cacheRoot, BytesHelper.concat(new byte[]{}, new byte[]{}));
        File[] allCaches = dirRoot.listFiles(ResourceCache::isCacheDirectory);
        // listFiles returns null when the root directory does not exist yet, so pruning does
        // nothing.
        if (allCaches == null || allCaches.length == 0) return;
        // Keep only the most recently modified cache directory
        File latest = allCaches[0];
        long latestModified = latest.lastModified();
        for (int i = 1; i < allCaches.length; i++) {
            File candidate = allCaches[i];
            long modified = candidate.lastModified();
            if (latestModified < modified) {
                latest = candidate;
                latestModified = modified;
            }
        }
        // File equality compares paths, so exactly the directory chosen above survives and every
        // other one is deleted.
        for (File dir : allCaches) {if (!Intrinsics.areEqual(dir, latest)) deleteRecursively(dir);}
    }

    /**
     * Uses the same test as isValidCacheDir, so pruning and lookup agree on which directories are
     * caches.
     */
    public static final boolean isCacheDirectory(File dir) {
        return dir.isDirectory() && !StringsKt.startsWith(dir.getName(), BytesHelper.concat(new byte[]{}, new byte[]{}), false);
    }

    /**
     * Children are deleted before their parent because File.delete removes only empty directories.
     */
    public final void deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
        }
        file.delete();
    }

    public final File findFileByName(File dir, String filename) {
        File[] files = dir.listFiles();
        // Null here means dir is not a directory or could not be listed.
        if (files == null) return null;

        for (File f : files) {
            if (f.isDirectory()) {
                File found = findFileByName(f, filename);
                if (found != null) return found;
            } else if (Intrinsics.areEqual(f.getName(), filename)) {
                return f;
            }
        }
        return null;
    }

    public final String toCacheFileName(String fullUrl) {
        String stripped = StringsKt.removePrefix(fullUrl, BytesHelper.concat(new byte[]{}, new byte[]{}));
        String path = StringsKt.removePrefix(stripped, BytesHelper.concat(new byte[]{}, new byte[]{}));
        path = stripLeadingSlash(path);

        // Splitting with limit 0 always yields at least one element, so get(0) is the whole path
        // when neither delimiter occurs.
        String firstSegment = (String) StringsKt.split(path, new String[]{BytesHelper.concat(new byte[]{100}, new byte[]{}), BytesHelper.concat(new byte[]{}, new byte[]{})}, false, 0).get(0);
        Collection<Character> chars = new ArrayList<>(firstSegment.length());
        for (int i = 0; i < firstSegment.length(); i++) {
            char c = firstSegment.charAt(i);
            // Every character other than a letter, digit, hyphen or dot becomes an underscore, so
            // x/y z.js turns into x_y_z.js, provided neither delimiter occurs in it.
            char res = Character.isLetterOrDigit(c) || c == '-' || c == '.' ? c : '_';
            chars.add(res);
        }
        // A limit of -1 means no truncation, and the empty separator joins the characters back
        // into one string.
        return CollectionsKt.joinToString(chars, "", "", "", -1, "...", null);
    }

    public final String stripLeadingSlash(String input) {
        // Only one leading slash is removed, so //a becomes /a; an empty string is returned
        // unchanged.
        return input.length() > 0 && StringsKt.first(input) == '/' ? StringsKt.drop(input, 1) : input;
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original checked exception propagates; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
