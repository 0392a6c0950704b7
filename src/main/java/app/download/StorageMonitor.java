/*
 * Checks free space for download writes on the volume that holds the target path, and throws
 * DownloadException with code 199 when the medium is not ready or 198 when space is short.
 * recordWrite adds each write to a shared byte counter. Once that counter reaches 3 MiB,
 * enforceQuota resets it, resolves the storage root from the path's prefix and calls
 * verifyAvailable, which reads StatFs and, for the cache directory, a fixed 100 MiB budget. A
 * process-wide instance comes from getInstance.
 */
package app.download;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import lombok.SneakyThrows;
import protect.text.codec.strings.StringCipher;

import java.io.File;

public class StorageMonitor {

    /**
     * Created lazily on the first getInstance call and then reused with the context given that
     * first time.
     */
    public static StorageMonitor instance;

    /**
     * 100 << 20 = 104,857,600 bytes, the budget used for cacheDir.
     */
    private static final int CACHE_CAPACITY = 100 << 20;

    /**
     * 3 << 20 = 3,145,728 bytes of writes between two space checks.
     */
    private static final int MIN_SIZE_FOR_QUOTA_SEARCH = 3 << 20;

    /**
     * 10 << 20 = 10,485,760 bytes; less free space than this fails every root except the download
     * cache directory.
     */
    private static final int MIN_SPACE_TO_REQUIRE = 10 << 20;

    public final Context appContext;

    /**
     * Bytes written since the last check, guarded by the synchronized resetCounter and addBytes;
     * the long added in addBytes is narrowed back to int by the compound assignment.
     */
    public int bytesWritten = 0;

    public final File cacheDir;
    public final File filesDir;
    public final File downloadCacheDir;
    public final File externalDir;

    public StorageMonitor(Context context) {
        appContext = context.getApplicationContext();
        cacheDir = context.getCacheDir();
        filesDir = appContext.getFilesDir();
        externalDir = Environment.getExternalStorageDirectory();
        downloadCacheDir = Environment.getDownloadCacheDirectory();
    }

    /**
     * The method is synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized StorageMonitor getInstance(Context context) {
        if (instance == null)
            instance = new StorageMonitor(context);

        return instance;
    }

    public final synchronized void resetCounter() {
        bytesWritten = 0;
    }

    public final synchronized int addBytes(long newBytes) {
        bytesWritten += newBytes;
        return bytesWritten;
    }

    public File getCacheDir() {
        return cacheDir;
    }

    @SneakyThrows
    public void enforceQuota(int type, String path, long requiredSpace) {
        // Resetting first means the next check through recordWrite waits for another 3 MiB of
        // writes.
        resetCounter();
        if (path == null)
            throw new IllegalArgumentException(StringCipher.decode(new byte[]{}, new byte[]{}));
        File root = null;
        // Prefixes are tested in this order and the first match wins.
        if (path.startsWith(externalDir.getPath()))
            root = externalDir;
        else if (path.startsWith(cacheDir.getPath()))
            root = cacheDir;
        else if (path.startsWith(downloadCacheDir.getPath()))
            root = downloadCacheDir;
        else if (path.startsWith(filesDir.getPath()))
            root = filesDir;
        if (root == externalDir) {
            String state = Environment.getExternalStorageState();
            // External storage must be in the state named by the decoded string, or the write
            // fails with code 199.
            if (!state.equals(StringCipher.decode(new byte[]{}, new byte[]{})))
                throw new DownloadException(199,
                        StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        else if (root == null) {
            // Paths under no known directory are matched against the primary storage path and then
            // the SD card path from FileUtils.
            String primaryStoragePath = FileUtils.getStoragePath(appContext);
            if (primaryStoragePath != null && path.startsWith(primaryStoragePath)) {
                if (!FileUtils.isExternalStorageReady(appContext))
                    throw new DownloadException(199,
                            StringCipher.decode(new byte[]{}, new byte[]{}));
                root = new File(primaryStoragePath);
            }
            else {
                String secondaryStoragePath = FileUtils.getSdCardPath(appContext);
                if (secondaryStoragePath != null && path.startsWith(secondaryStoragePath))
                    root = new File(secondaryStoragePath);
            }
        }
        verifyAvailable(root, requiredSpace, type);
    }

    // Free space is only re-checked once enough bytes have been written since the last check.
    public void recordWrite(int type, String path, long bytes) {
        // Example: writes of 1 MiB bring the total to 1, 2 and then 3 MiB, and the third reaches
        // 3,145,728, so enforceQuota runs with requiredSpace set to that last write's 1 MiB, not
        // the total.
        int totalWritten = addBytes(bytes);
        if (totalWritten < MIN_SIZE_FOR_QUOTA_SEARCH)
            return;
        enforceQuota(type, path, bytes);
    }

    public final synchronized void verifyAvailable(File storageRoot, long requiredSpace, int type) throws DownloadException {
        // Zero required bytes skips every check.
        if (requiredSpace == 0)
            return;
        long availableSpace = availableBytes(storageRoot);
        if (availableSpace < MIN_SPACE_TO_REQUIRE) {
            availableSpace = availableBytes(storageRoot);
            // Free space is read a second time before failing, and the download cache directory is
            // exempt from this minimum.
            if (availableSpace < MIN_SPACE_TO_REQUIRE && !storageRoot.equals(downloadCacheDir))
                throw new DownloadException(198,
                        StringCipher.decode(new byte[]{}, new byte[]{}) + storageRoot +
                            StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        if (storageRoot.equals(cacheDir)) {
            // For cacheDir the StatFs figure is replaced by what remains of the 100 MiB budget,
            // and the budget is recounted once if it falls short.
            availableSpace = getQuotaRemaining(cacheDir);
            if (availableSpace < requiredSpace) {
                availableSpace = getQuotaRemaining(cacheDir);
            }
        }
        if (availableSpace < requiredSpace) {
            throw new DownloadException(198,
                    StringCipher.decode(new byte[]{}, new byte[]{}) + storageRoot +
                        StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final long availableBytes(File dir) {
        StatFs stat = new StatFs(dir.getPath());
        // Four blocks are held back; with 4096-byte blocks and 1000 available, the result is 996 ×
        // 4096 = 4,079,616 bytes.
        long usableBlocks = stat.getAvailableBlocks() - 4L;
        return stat.getBlockSize() * usableBlocks;
    }

    // The cache directory is treated as having a fixed budget of CACHE_CAPACITY bytes.
    public final long getQuotaRemaining(File dir) {
        long currentSize = 0;
        // Only direct entries are summed, with no recursion into subdirectories.
        File[] fileList = dir.listFiles();
        // listFiles returns null when the path is not a readable directory, and the full budget is
        // then reported.
        if (fileList == null)
            return CACHE_CAPACITY;
        for (File entry : fileList) {
            currentSize += entry.length();
        }
        // The result is negative once the entries exceed the budget, for example 120 MiB used
        // gives −20 MiB, which fails any positive request.
        return CACHE_CAPACITY - currentSize;
    }
}
