/*
 * Builds download file names and locates storage. buildFileName picks a name from the
 * Content-Disposition header or the URL and then fixes its extension using the MIME type and
 * MimeTypeMap. The storage methods pick volumes from MemoryInfo.getStorageVolumes.
 * isExternalStorageReady checks the state of the volume that getStoragePath returns.
 */
package app.download;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.config.BytesHelper;
import app.util2.MemoryInfo;

public class FileUtils {

    /**
     * Compiled once and matched case-insensitively; extractFileName reads its second group.
     */
    public static final Pattern fileNamePattern = Pattern.compile(BytesHelper.concat(new byte[]{},
            new byte[]{}),
            Pattern.CASE_INSENSITIVE);


    /**
     * Extracts a file name from the given header value.
     *
     * @param contentDisposition The header value to be parsed.
     * @return The extracted file name, or null if it can't be extracted.
     */
    public static String extractFileName(
            String contentDisposition) {
        // The input must not be null because Pattern.matcher rejects it; buildFileName checks this
        // before calling. When neither pattern matches, the result is null.
        String fileName = null;

        try {
            Matcher m = fileNamePattern.matcher(contentDisposition);
            if (m.find()) {
                fileName = m.group(2);
            } else {
                m = Pattern.compile(BytesHelper.concat(new byte[]{},
                        new byte[]{})).matcher(
                        contentDisposition);
                if (m.find()) {
                    fileName = m.group(1);
                }
            }
        } catch (IllegalStateException ex) {
        }
        return fileName;
    }

    /**
     * 检查存储路径对应的外部目录状态
     */
    public static boolean isExternalStorageReady(Context context) {
        String path = getStoragePath(context);
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        // 判断目录状态
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The app's external files directories are compared by substring, so a directory
            // counts as on the volume when its absolute path contains the volume path.
            File[] files = context.getExternalFilesDirs(null);
            if (files != null) {
                for (File file : files) {
                    if (file != null && file.getAbsolutePath().contains(path)) {
                        String state = BytesHelper.concat(new byte[]{},
                                new byte[]{});
                        // Lollipop and later query the state per directory with
                        // getExternalStorageState, and API 19 to 20 use getStorageState. Ready
                        // means the state equals one fixed value; if no directory qualifies, the
                        // method returns false.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            state = Environment.getExternalStorageState(file);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            state = Environment.getStorageState(file);
                        }
                        if (state.equals(BytesHelper.concat(new byte[]{},
                                new byte[]{}))) {
                            return true;
                        }
                    }
                }
            }
            return false;
        } else {
            // Before KitKat, any non-empty storage path counts as ready without checking its
            // state.
            return true;
        }
    }

    /**
     * 获取sd卡或者内部存储文件保存路径
     */
    public static String getStoragePath(Context context) {
        // Returns the first volume of type STORAGE in the order MemoryInfo gives, or null if there
        // is none.
        for (MemoryInfo.StorageVolume volume : MemoryInfo.getStorageVolumes(context)) {
            if (volume.type == MemoryInfo.StorageVolume.Type.STORAGE) {
                return volume.path;
            }
        }
        return null;
    }

    /**
     * 获取sd卡路径
     */
    public static String getSdCardPath(Context context) {
        // Same search as getStoragePath, but for the first SD_CARD volume.
        for (MemoryInfo.StorageVolume volume : MemoryInfo.getStorageVolumes(context)) {
            if (volume.type == MemoryInfo.StorageVolume.Type.SD_CARD) {
                return volume.path;
            }
        }
        return null;
    }

    public static String getFileName(String url,
                                     String contentDisposition, String mimeType) {
        return buildFileName(url, contentDisposition, mimeType);
    }

    /**
     * Tries three sources in order: the header's file name, the last path segment of the decoded
     * URL without its query, and then a fixed name. A MIME type can then replace or supply the
     * extension. The result is never null.
     */
    public static String buildFileName(String url,
                                       String contentDisposition, String mimeType) {
        // calculate final filename
        boolean foundContentDispositionFilename = false;
        String filename = null;
        // if given content disposition is not null, try to use that
        if (contentDisposition != null) {
            filename = extractFileName(contentDisposition);
            if (filename != null) {
                // A header file name that was found sets this flag when the header contains a
                // fixed marker; the flag later keeps the header's extension unchanged.
                foundContentDispositionFilename = contentDisposition
                        .contains(BytesHelper.concat(new byte[]{},
                                new byte[]{}));

                // drop everything up to the last slash of the found file name
                int index = filename.lastIndexOf(47) + 1;
                if (0 < index) {
                    filename = filename.substring(index);
                }
            }
        }
        // if we failed to obtain meaningful filename yet, use url file path instead
        if (filename == null) {
            String decodedUrl = Uri.decode(url);
            if (decodedUrl != null) {
                // The query is only cut when '?' is past position 0. A URL ending in the fixed
                // suffix yields no name here and falls through to the fixed fallback.
                int queryIndex = decodedUrl.indexOf('?');
                if (0 < queryIndex) {
                    decodedUrl = decodedUrl.substring(0, queryIndex);
                }
                if (!decodedUrl.endsWith(BytesHelper.concat(new byte[]{},
                        new byte[]{}))) {
                    int index = decodedUrl.lastIndexOf(47) + 1;
                    if (0 < index) {
                        filename = decodedUrl.substring(index);
                    }
                }
            }
        }
        // if all the other approaches failed, fall back to a fixed name
        if (filename == null) {
            filename = BytesHelper.concat(new byte[]{},
                    new byte[]{});
        }

        // add extension
        int index = filename.lastIndexOf('.');
        String extension = null;
        if (index < 0) {
            // try to get extension by given mimetype
            if (mimeType != null) {
                extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
                if (extension != null) {
                    extension = BytesHelper.concat(new byte[]{},
                            new byte[]{}) + extension;
                }
            }
            // With no extension from MimeTypeMap, one of three fixed extensions is chosen: two for
            // MIME types that start with a fixed prefix, depending on an exact match, and one for
            // every other type, including a null type.
            if (extension == null) {
                if (mimeType != null && mimeType.toLowerCase(Locale.ROOT)
                        .startsWith(BytesHelper.concat(new byte[]{},
                                new byte[]{}))) {
                    if (mimeType.equalsIgnoreCase(BytesHelper.concat(new byte[]{},
                            new byte[]{}))) {
                        extension = BytesHelper.concat(new byte[]{},
                                new byte[]{});
                    } else {
                        extension = BytesHelper.concat(new byte[]{},
                                new byte[]{});
                    }
                } else {
                    extension = BytesHelper.concat(new byte[]{},
                            new byte[]{});
                }
            }
        } else {
            if (mimeType != null) {
                // if extension obtained from file and mimetype is not compatible,
                // try to guess extension from mimetype
                if (foundContentDispositionFilename || BytesHelper.concat(new byte[]{},
                        new byte[]{}).equals(mimeType)
                        || BytesHelper.concat(new byte[]{},
                        new byte[]{}).equals(mimeType)) {
                    // The name is returned unchanged when the header flag is set or the MIME type
                    // equals one of two fixed values.
                    return filename;
                }
                MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                String typeFromExt = mimeTypeMap.getMimeTypeFromExtension(filename.substring(index + 1));
                // An extension is replaced only when MimeTypeMap knows it and maps it to a
                // different type. For example, "report.txt" with application/pdf maps "txt" to
                // text/plain, which differs, so the extension derived from application/pdf is
                // used.
                if (typeFromExt != null && !typeFromExt.equalsIgnoreCase(mimeType)) {
                    String newExtension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
                    if (newExtension != null && (!filename.substring(index + 1).equals(
                            BytesHelper.concat(new byte[]{},
                                    new byte[]{})) ||
                            !newExtension.equals(BytesHelper.concat(new byte[]{},
                                    new byte[]{})))) {
                        extension = BytesHelper.concat(new byte[]{},
                                new byte[]{}) + newExtension;
                    }
                }
            }
            if (extension == null) {
                // With no replacement, the original extension is kept with its dot; for example,
                // "photo.jpg" with a null MIME type stays "photo.jpg".
                extension = filename.substring(index);
            }
            filename = filename.substring(0, index);
        }
        filename = filename + extension;
        return filename;
    }

}
