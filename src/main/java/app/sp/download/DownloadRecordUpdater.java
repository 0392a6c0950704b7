/*
 * Adds or removes the DownloadRecordStore record of a download id, keyed on the given size and on
 * the checksum of the stored metadata with that size substituted.
 */
package app.sp.download;

import android.content.Context;

public class DownloadRecordUpdater
{
    public static void update(Context context, String id, int sizeBytes, boolean delete)
    {
        DownloadRecordStore instance = DownloadRecordStore.getInstance(context);
        FileInfo fileInfo = DownloadInfoStore.loadInfo(context, id);
        // sizeBytes is hashed, so the stored info is rebuilt with the given size. If nothing was
        // stored, the size is Integer.MIN_VALUE and a call with 4096 rebuilds it, giving the same
        // key createKey(FileInfo) would give for that size.
        if (fileInfo.sizeBytes != sizeBytes)
        {
            fileInfo = new FileInfo(id,
                    fileInfo.url,
                    sizeBytes,
                    fileInfo.path,
                    fileInfo.priority,
                    fileInfo.mimeType,
                    fileInfo.etag,
                    fileInfo.description,
                    fileInfo.title,
                    fileInfo.author,
                    fileInfo.host,
                    fileInfo.category,
                    fileInfo.summary,
                    fileInfo.owner,
                    fileInfo.region,
                    fileInfo.language,
                    fileInfo.fileName,
                    fileInfo.checksum,
                    fileInfo.retryCount,
                    fileInfo.lastModified);
        }
        String checksum = DownloadInfoStore.checksum(fileInfo);
        DownloadRecordStore.RecordKey key = DownloadRecordStore.createKey(id, checksum, sizeBytes);
        // delete selects removal; otherwise the record is added, which does nothing if it already
        // exists.
        if (delete)
        {
            instance.remove(key);
        }
        else
        {
            instance.add(key);
        }
    }
}
