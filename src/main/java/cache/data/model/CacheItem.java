package cache.data.model;

import java.io.Serializable;

// One item of the file cache (written as an array with ObjectOutputStream).
public class CacheItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String name;
    public int code;
    public long time;

    public CacheItem() {
    }

    public CacheItem(String name, int code, long time) {
        this.name = name;
        this.code = code;
        this.time = time;
    }
}
