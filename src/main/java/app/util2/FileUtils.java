/*
 * Groups file helpers: reading a stream or file into a string, deleting files and directory trees,
 * and listing storage volume paths by reflection on StorageManager. deleteChildren, deleteEntry
 * and deleteRecursively call each other. Every entry of a directory goes through deleteEntry,
 * subdirectories recurse, and a directory is removed only after its contents. The reading methods
 * return null on failure instead of throwing. getStoragePaths returns whatever it gathered before
 * any failure.
 */
package app.util2;

import android.content.Context;
import android.os.Build;
import android.os.storage.StorageManager;

import app.config.BytesHelper;
import sp.support.io.stream.IoUtils;

import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class FileUtils {
    static {
        // Runs once when the class is first loaded, before any of its static methods execute.
        Bootstrap.init(new byte[]{});
    }

    public interface Callback {
    }
    public static void setCallback(Callback callback) {
    }

    /**
     * Decodes with the platform default charset and collects 8192-char chunks until read reports
     * end of stream.
     */
    public static String readStream(InputStream is) {
        InputStreamReader reader = null;
        try {
            reader = new InputStreamReader(is);
            char[] buffer = new char[8192];
            CharArrayWriter writer = new CharArrayWriter();
            while (true) {
                int n = reader.read(buffer);
                if (n <= 0) {
                    break;
                }
                writer.write(buffer, 0, n);
            }
            String string = writer.toString();
            IoUtils.closeReader(reader);
            return string;
        } catch (Exception e) {
            IoUtils.closeReader(reader);
            return null;
        } catch (Throwable th) {
            IoUtils.closeReader(reader);
            throw th;
        }
    }

    public static void deleteChildren(File dir) {
        try {
            if (!dir.exists()) {
                // Both argument checks throw IllegalArgumentException, which the catch below
                // rethrows unchanged.
                throw new IllegalArgumentException(dir + BytesHelper.concat(new byte[]{}, new byte[]{}));
            } else if (!dir.isDirectory()) {
                throw new IllegalArgumentException(dir + BytesHelper.concat(new byte[]{}, new byte[]{}));
            } else {
                // Deletion continues past a failed entry; only the last IOException is kept and
                // thrown once every entry has been tried.
                IOException exception = null;
                File[] files = dir.listFiles();
                // listFiles returns null on an I/O error, which is reported as an IOException
                // naming the directory.
                if (files == null) {
                    throw new IOException(BytesHelper.concat(new byte[]{}, new byte[]{}) + dir);
                }
                for (File file : files) {
                    try {
                        deleteEntry(file);
                    } catch (IOException e) {
                        exception = e;
                    }
                }
                if (exception != null) {
                    throw exception;
                }
            }
        } catch (Throwable t) {
            // The signature declares no checked exceptions, so they are rethrown unchecked
            throw sneakyThrow(t);
        }
    }

    /**
     * Directories go through recursive deletion and everything else through a single-file delete.
     */
    public static void deleteEntry(File file) throws IOException {
        if (file.isDirectory()) {
            deleteRecursively(file);
        } else {
            deleteFile(file);
        }
    }

    /**
     * Returns null when the file cannot be opened or read; the stream is closed in every case.
     */
    public static String readFileToString(File file) {
        FileInputStream is = null;
        try {
            is = new FileInputStream(file);
            String string = readStream(is);
            return string;
        } catch (Exception e) {
            return null;
        } finally {
            IoUtils.closeQuietly(is);
        }
    }

    public static ArrayList<String> getStoragePaths(Context context) {
        ArrayList<String> paths = new ArrayList<>();
        // The StorageManager comes from a helper lookup by service name.
        StorageManager storageManager = (StorageManager) LocationServiceHelper.getSystemService(context, BytesHelper.concat(new byte[]{}, new byte[]{}));
        Method getVolumeList, getVolumeState;

        try {
            getVolumeList = StorageManager.class.getMethod(BytesHelper.concat(new byte[]{-34, 68, -51, 119, -42, 77, -52, 76, -36, 109, -48, 82, -51}, new byte[]{}), new Class[0]);
            getVolumeState = StorageManager.class.getMethod(BytesHelper.concat(new byte[]{}, new byte[]{}), String.class);
            Object volumes = getVolumeList.invoke(storageManager, new Object[0]);
            // The first volume is used only to find the getter on its class; an empty array
            // throws, and the result is an empty list.
            Object firstVolume = ((Object[]) volumes)[0];
            // Newer targets read a File from each volume; older ones read a path string and check it against the storage manager
            if (context.getApplicationInfo().targetSdkVersion > 29 && Build.VERSION.SDK_INT > 29) {
                Method getPath = firstVolume.getClass().getMethod(BytesHelper.concat(new byte[]{}, new byte[]{}), new Class[0]);
                Object[] volumeArray = (Object[]) volumes;
                int length = volumeArray.length;
                for (int i = 0; i < length; i++) {
                    // Volumes whose getter returns null are skipped.
                    File file = (File) getPath.invoke(volumeArray[i], new Object[0]);
                    if (file != null) {
                        paths.add(file.getAbsolutePath());
                    }
                }
            } else {
                Method getPath2 = firstVolume.getClass().getMethod(BytesHelper.concat(new byte[]{}, new byte[]{}), new Class[0]);
                for (int i2 = 0; i2 < ((Object[]) volumes).length; i2++) {
                    String path = (String) getPath2.invoke(((Object[]) volumes)[i2], new Object[0]);
                    // Only paths whose reported state equals the constant are kept; calling equals
                    // on the constant means a null state is simply rejected.
                    if (BytesHelper.concat(new byte[]{}, new byte[]{}).equals((String) getVolumeState.invoke(storageManager, path))) {
                        paths.add(path);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return paths;
    }

    /**
     * A missing path is a no-op, and contents go first because a non-empty directory cannot be
     * deleted.
     */
    public static void deleteRecursively(File fileOrDirectory) throws IOException {
        if (fileOrDirectory.exists()) {
            if (fileOrDirectory.isDirectory()) {
                deleteChildren(fileOrDirectory);
            }
            if (!fileOrDirectory.delete()) {
                throw new IOException(BytesHelper.concat(new byte[]{}, new byte[]{}) + fileOrDirectory + BytesHelper.concat(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void deleteFile(File file) throws IOException {
        // Existence is checked before deleting so a failure can be reported as
        // FileNotFoundException when the file was absent and as IOException otherwise.
        boolean fileExisted = file.exists();
        if (!file.delete()) {
            if (!fileExisted) {
                throw new FileNotFoundException(BytesHelper.concat(new byte[]{}, new byte[]{}) + file);
            }
            throw new IOException(BytesHelper.concat(new byte[]{}, new byte[]{}) + file);
        }
    }

    /**
     * The cast to T is erased, so the original throwable is thrown unchanged while the compiler
     * sees no checked exception; the return type lets callers write throw sneakyThrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
