/*
 * Persists per-download metadata in a preferences store whose name is built from the download id.
 * Writes and reads go through PrefsHelper; clearing and bulk reading fall back to the platform
 * SharedPreferences of the same name when PrefsHelper throws. saveInfo packs a FileInfo into one
 * Bundle together with a digest of its fields and the save time. loadInfo reads the whole store
 * back and rebuilds a FileInfo, giving each missing entry a default. checksum is also used by
 * DownloadRecordStore and DownloadRecordUpdater, so its field order and membership decide the
 * identity of every download record.
 */
package app.sp.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import app.config.BytesHelper;
import app.prefs.ipc.PrefsHelper;
import sp.util.base.tools.DigestUtil;
import app.util2.HexUtil;

@SuppressLint("LongLogTag")
public class DownloadInfoStore
{
    /**
     * Writes the current time in milliseconds since the epoch as a long entry of the id's store,
     * overwriting any earlier value under that key.
     */
    public static void saveTimestamp(Context c, String id)
    {
        PrefsHelper.putLong(c,
                prefsName(id),
                BytesHelper.concat(new byte[]{}, new byte[]{}),
                System.currentTimeMillis());
    }


    /**
     * PrefsHelper is tried first; on any exception the same-named private SharedPreferences is
     * cleared directly, so the entries are removed on either path, with apply() committing
     * asynchronously.
     */
    public static void clearInfo(Context c, String id)
    {
        String name = prefsName(id);
        try
        {
            PrefsHelper.clear(c, name);
        }
        catch (Exception ex)
        {
            SharedPreferences sp = c.getSharedPreferences(name, Context.MODE_PRIVATE);
            sp.edit().clear().apply();
        }
    }

    /**
     * Returns null, not an empty string, when the entry is missing, unlike loadInfo which
     * substitutes "".
     */
    public static String loadString(Context c, String id)
    {
        return PrefsHelper.getString(c,
                prefsName(id),
                BytesHelper.concat(new byte[]{}, new byte[]{}),
                null);
    }

    /**
     * Integer.MIN_VALUE marks a missing value, the same sentinel loadInfo uses for sizeBytes, so
     * callers can tell an entry that was never stored from a real 0 or -1.
     */
    public static int loadInt(Context c, String id)
    {
        return PrefsHelper.getInt(c,
                prefsName(id),
                BytesHelper.concat(new byte[]{}, new byte[]{}),
                Integer.MIN_VALUE);
    }

    /**
     * Same lookup as loadInt, but it returns -1 when the entry is missing, matching the priority
     * and retry defaults in loadInfo.
     */
    public static int loadIntOrDefault(Context c, String id)
    {
        return PrefsHelper.getInt(c,
                prefsName(id),
                BytesHelper.concat(new byte[]{}, new byte[]{}),
                -1);
    }

    /**
     * Returns -1L when the entry is missing.
     */
    public static long loadLong(Context c, String id)
    {
        return PrefsHelper.getLong(c,
                prefsName(id),
                BytesHelper.concat(new byte[]{}, new byte[]{}),
                -1L);
    }

    /**
     * Never returns null: a missing or unreadable store yields an empty map, and every field then
     * takes its default.
     */
    public static FileInfo loadInfo(Context c, String id)
    {
        String name = prefsName(id);
        Map<String, ?> map;
        try
        {
            // Reads all entries in one call rather than one lookup per field.
            Map<String, ?> tmp = PrefsHelper.getAll(c, name);
            map = tmp;
        }
        catch (Exception ex)
        {
            // Fallback path, used only when PrefsHelper throws, reading the same-named private
            // preferences file directly.
            SharedPreferences sp = c.getSharedPreferences(name, Context.MODE_PRIVATE);
            map = sp.getAll();
        }
        // A null map from either source is replaced by an empty one, so every lookup below takes
        // its default instead of throwing.
        if (map == null)
        {
            map = new HashMap<>();
        }
        // Each cast expects the type saveInfo writes: Integer for putInt entries, String for
        // putString entries and Long for the putLong entry. A missing size becomes
        // Integer.MIN_VALUE.
        Integer sizeBytes = (Integer) map.get(BytesHelper.concat(new byte[]{}, new byte[]{}));
        if (sizeBytes == null)
        {
            sizeBytes = Integer.MIN_VALUE;
        }
        String url = (String) map.get(BytesHelper.concat(new byte[]{}, new byte[]{}));
        if (url == null)
        {
            url = "";
        }
        Integer priority = (Integer) map.get(BytesHelper.concat(new byte[]{}, new byte[]{}));
        if (priority == null)
        {
            priority = -1;
        }
        String desc = (String) map.get(BytesHelper.concat(new byte[]{}, new byte[]{}));
        if (desc == null)
        {
            desc = "";
        }
        String mime = (String) map.get(BytesHelper.concat(new byte[]{}, new byte[]{}));
        if (mime == null)
        {
            mime = "";
        }
        Integer retryCount = (Integer) map.get(BytesHelper.concat(new byte[]{}, new byte[]{}));
        if (retryCount == null)
        {
            retryCount = -1;
        }
        String etag = (String) map.get(BytesHelper.concat(new byte[]{}, new byte[]{}));
        if (etag == null)
        {
            etag = "";
        }
        String path = (String) map.get(BytesHelper.concat(new byte[]{}, new byte[]{}));
        if (path == null)
        {
            path = "";
        }
        String summary = (String) map.get(BytesHelper.concat(new byte[]{}, new byte[]{}));
        if (summary == null)
        {
            summary = "";
        }
        String author = (String) map.get(BytesHelper.concat(new byte[]{}, new byte[]{}));
        if (author == null)
        {
            author = "";
        }
        String checksum = (String) map.get(BytesHelper.concat(new byte[]{}, new byte[]{}));
        if (checksum == null)
        {
            checksum = "";
        }
        String title = (String) map.get(BytesHelper.concat(new byte[]{}, new byte[]{}));
        if (title == null)
        {
            title = "";
        }
        String category = (String) map.get(BytesHelper.concat(new byte[]{}, new byte[]{}));
        if (category == null)
        {
            category = "";
        }
        String host = (String) map.get(BytesHelper.concat(new byte[]{}, new byte[]{}));
        if (host == null)
        {
            host = "";
        }
        String region = (String) map.get(BytesHelper.concat(new byte[]{}, new byte[]{}));
        if (region == null)
        {
            region = "";
        }
        String owner = (String) map.get(BytesHelper.concat(new byte[]{}, new byte[]{}));
        if (owner == null)
        {
            owner = "";
        }
        String fileName = (String) map.get(BytesHelper.concat(new byte[]{}, new byte[]{}));
        if (fileName == null)
        {
            fileName = "";
        }
        String lang = (String) map.get(BytesHelper.concat(new byte[]{}, new byte[]{}));
        if (lang == null)
        {
            lang = "";
        }
        // A missing long value becomes 0L.
        Long lastModified = (Long) map.get(BytesHelper.concat(new byte[]{}, new byte[]{}));
        if (lastModified == null)
        {
            lastModified = 0L;
        }

        // The argument order here differs from the order the fields are read above and must stay
        // aligned with FileInfo's constructor. id comes from the parameter, not from a stored
        // entry.
        return new FileInfo(
                id,
                url,
                sizeBytes,
                path,
                priority,
                mime,
                etag,
                desc,
                title,
                author,
                host,
                category,
                summary,
                owner,
                region,
                lang,
                fileName,
                checksum,
                retryCount,
                lastModified);
    }

    /**
     * Writes everything in one putBundle call to the store named from fileInfo.id: sixteen string
     * fields, a freshly computed digest, three ints and a long. The long is the time of saving,
     * not fileInfo.lastModified.
     */
    public static void saveInfo(Context context, FileInfo fileInfo)
    {
        String name = prefsName(fileInfo.id);
        Bundle bundle = new Bundle();
        bundle.putString(BytesHelper.concat(new byte[]{}, new byte[]{}), fileInfo.id);
        bundle.putString(BytesHelper.concat(new byte[]{}, new byte[]{}), fileInfo.url);
        bundle.putString(BytesHelper.concat(new byte[]{}, new byte[]{}), fileInfo.title);
        bundle.putString(BytesHelper.concat(new byte[]{}, new byte[]{}), fileInfo.checksum);
        bundle.putString(BytesHelper.concat(new byte[]{}, new byte[]{}), fileInfo.mimeType);
        bundle.putString(BytesHelper.concat(new byte[]{}, new byte[]{}), fileInfo.description);
        bundle.putString(BytesHelper.concat(new byte[]{}, new byte[]{}), fileInfo.etag);
        bundle.putString(BytesHelper.concat(new byte[]{}, new byte[]{}), fileInfo.author);
        bundle.putString(BytesHelper.concat(new byte[]{}, new byte[]{}), fileInfo.host);
        bundle.putString(BytesHelper.concat(new byte[]{}, new byte[]{}), fileInfo.category);
        bundle.putString(BytesHelper.concat(new byte[]{}, new byte[]{}), fileInfo.summary);
        bundle.putString(BytesHelper.concat(new byte[]{}, new byte[]{}), fileInfo.path);
        bundle.putString(BytesHelper.concat(new byte[]{}, new byte[]{}), fileInfo.owner);
        bundle.putString(BytesHelper.concat(new byte[]{}, new byte[]{}), fileInfo.region);
        bundle.putString(BytesHelper.concat(new byte[]{}, new byte[]{}), fileInfo.language);
        bundle.putString(BytesHelper.concat(new byte[]{}, new byte[]{}), fileInfo.fileName);

        // The digest is computed from the fields at save time and is stored in addition to
        // fileInfo.checksum, not in place of it.
        bundle.putString(BytesHelper.concat(new byte[]{}, new byte[]{}), checksum(fileInfo));
        bundle.putInt(BytesHelper.concat(new byte[]{}, new byte[]{}), fileInfo.sizeBytes);
        bundle.putInt(BytesHelper.concat(new byte[]{}, new byte[]{}), fileInfo.retryCount);
        bundle.putInt(BytesHelper.concat(new byte[]{}, new byte[]{}), fileInfo.priority);
        bundle.putLong(BytesHelper.concat(new byte[]{}, new byte[]{}), System.currentTimeMillis());

        PrefsHelper.putBundle(context, name, bundle);
    }

    /**
     * The store name is the id followed by a fixed suffix. DownloadManagerBase.findFileNameById
     * reaches the same stores through this method, so changing the suffix orphans every existing
     * store.
     */
    public static String prefsName(String id)
    {
        return id + BytesHelper.concat(new byte[]{}, new byte[]{});
    }

    /**
     * Derives a hex digest from most FileInfo fields. id, retryCount and lastModified are also
     * left out, so changing only those keeps the digest unchanged.
     */
    public static String checksum(FileInfo f)
    {
        // host and etag are not part of the hashed fields
        String joined = f.url
                + f.sizeBytes
                + f.priority
                + f.title
                + f.checksum
                + f.mimeType
                + f.description
                + f.author
                + f.category
                + f.summary
                + f.path
                + f.owner
                + f.region
                + f.language
                + f.fileName;
        // Fields are joined with no separators, ints as decimal text and null strings as "null".
        // For example, url "u", sizeBytes 5, priority 1 and title "t" start the string as "u51t".
        // The bytes go to DigestUtil.digestBytes with a first argument built by BytesHelper, and
        // the result is hex-encoded. Any change to the order or membership changes every digest,
        // and with it every DownloadRecordStore key.
        return HexUtil.toHex(DigestUtil.digestBytes(BytesHelper.concat(new byte[]{}, new byte[]{}), joined.getBytes()));
    }
}
