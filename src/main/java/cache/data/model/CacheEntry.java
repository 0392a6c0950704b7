package cache.data.model;

import java.io.Serializable;

// One record of the file cache (written as an array with ObjectOutputStream).
public class CacheEntry implements Serializable {
    private static final long serialVersionUID = 1L;

    public String key;
    public String value;
    public long time;

    public CacheEntry() {
    }

    public CacheEntry(String key, String value, long time) {
        this.key = key;
        this.value = value;
        this.time = time;
    }
}
