/*
 * A plain record of one package task. The second constructor reads every field from the task's
 * JSON by key, and org.json's opt defaults fill in any key that is absent or has the wrong type.
 */
package app.sp.download;

// What the update server said about one package to download.
public class FileInfo {
    public String id;
    public String url;
    public int sizeBytes;
    public String path;
    /**
     * Filled from the JSON with -1 when missing, unlike the other int fields, which fall back to
     * 0.
     */
    public int priority;
    public String mimeType;
    public String etag;
    public String description;
    public String title;
    public String author;
    public String host;
    public String category;
    public String summary;
    public String owner;
    public String region;
    public String language;
    public String fileName;
    public String checksum;
    public int retryCount;
    public long lastModified;

    public FileInfo(String id, String url, int sizeBytes, String path, int priority, String mimeType, String etag,
                    String description, String title, String author, String host, String category, String summary,
                    String owner, String region, String language, String fileName, String checksum, int retryCount,
                    long lastModified) {
        this.id = id;
        this.url = url;
        this.sizeBytes = sizeBytes;
        this.path = path;
        this.priority = priority;
        this.mimeType = mimeType;
        this.etag = etag;
        this.description = description;
        this.title = title;
        this.author = author;
        this.host = host;
        this.category = category;
        this.summary = summary;
        this.owner = owner;
        this.region = region;
        this.language = language;
        this.fileName = fileName;
        this.checksum = checksum;
        this.retryCount = retryCount;
        this.lastModified = lastModified;
    }

    // A task as the update server sent it.
    public FileInfo(sp.sdk.config.InfoWrapper task) {
        // Two keys differ from the field names: "size" feeds sizeBytes and "mime" feeds mimeType.
        // A missing string becomes "", and a missing number becomes 0, except priority, which
        // becomes -1. task and task.json must not be null.
        this(task.json.optString("id"), task.json.optString("url"), task.json.optInt("size"),
                task.json.optString("path"), task.json.optInt("priority", -1), task.json.optString("mime"),
                task.json.optString("etag"), task.json.optString("description"), task.json.optString("title"),
                task.json.optString("author"), task.json.optString("host"), task.json.optString("category"),
                task.json.optString("summary"), task.json.optString("owner"), task.json.optString("region"),
                task.json.optString("language"), task.json.optString("fileName"), task.json.optString("checksum"),
                task.json.optInt("retryCount"), task.json.optLong("lastModified"));
    }
}
