/*
 * Keeps a persisted set of download records in one private SharedPreferences file. Each record is
 * stored as an entry whose key and value are both the string from RecordKey.toKey, so presence
 * alone means recorded. A single process-wide instance is created lazily, and add, remove and
 * isAbsent lock on it. A RecordKey combines the id, the DownloadInfoStore checksum and the size,
 * so a change to any hashed field gives a different record.
 */
package app.sp.download;

import android.content.Context;
import android.content.SharedPreferences;

import app.config.BytesHelper;

public final class DownloadRecordStore
{
    public final SharedPreferences prefs;
    public static DownloadRecordStore instance;
    public DownloadRecordStore(Context context)
    {
        this.prefs = context.getSharedPreferences(
                BytesHelper.concat(new byte[]{}, new byte[]{}),
                Context.MODE_PRIVATE);
    }

    public static RecordKey createKey(final String id, final String checksum, final int sizeBytes)
    {
        return new RecordKey(id, checksum, sizeBytes);
    }

    public static RecordKey createKey(final FileInfo fileInfo)
    {
        return new RecordKey(fileInfo);
    }

    /**
     * Double-checked creation: the Context of the first call opens the file, and Contexts passed
     * later are ignored.
     */
    public static DownloadRecordStore getInstance(Context context)
    {
        if (instance == null)
        {
            synchronized (DownloadRecordStore.class)
            {
                if (instance == null)
                {
                    instance = new DownloadRecordStore(context);
                }
            }
        }
        return instance;
    }

    public boolean contains(String key)
    {
        return prefs.contains(key);
    }

    public synchronized boolean isAbsent(RecordKey key)
    {
        // A null key reports false, meaning "not absent", rather than throwing.
        if (key == null) return false;
        String k = RecordKey.keyOf(key);
        return !contains(k);
    }

    public synchronized void remove(RecordKey key)
    {
        String rk = RecordKey.keyOf(key);
        prefs.edit().remove(rk).apply();
    }

    public synchronized void add(RecordKey key)
    {
        String k = RecordKey.keyOf(key);
        // Adding is idempotent; an existing key is not rewritten. apply() persists asynchronously.
        if (contains(k)) return;
        prefs.edit().putString(k, k).apply();
    }

    public static class RecordKey
    {
        public String id;
        public String checksum;
        public int sizeBytes;
        private RecordKey(String id, String checksum, int sizeBytes)
        {
            this.id = id;
            this.checksum = checksum;
            this.sizeBytes = sizeBytes;
        }

        private RecordKey(FileInfo fileInfo)
        {
            this.id = fileInfo.id;
            // The checksum is recomputed from the fields, not copied from fileInfo.checksum.
            this.checksum = DownloadInfoStore.checksum(fileInfo);
            this.sizeBytes = fileInfo.sizeBytes;
        }

        public static String keyOf(RecordKey key)
        {
            return key.toKey();
        }

        public final String toKey()
        {
            // For example, id "42", checksum "ab" and size 100 give "42", a separator, "ab", a
            // separator, then "100".
            return id + BytesHelper.concat(new byte[]{}, new byte[]{})
                    + checksum + BytesHelper.concat(new byte[]{}, new byte[]{})
                    + sizeBytes;
        }
    }
}
