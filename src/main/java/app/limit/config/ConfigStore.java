package app.limit.config;

/**
 * The limits of the configured policy, one bit each. loadDefault() turns every limit on;
 * loadConfig(flags) sets the bits given.
 */
public final class ConfigStore {
    public static final int SIZE = 1;
    public static final int SESSION = 1 << 1;
    public static final int UNLIMITED = 1 << 2;
    public static final int COUNT = 1 << 3;
    public static final int PAGE = 1 << 4;
    public static final int TIME = 1 << 5;
    public static final int ALL = SIZE | SESSION | UNLIMITED | COUNT | PAGE | TIME;

    public static final ConfigStore INSTANCE = new ConfigStore();

    public volatile int flags = ALL;

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    public void loadDefault() {
        flags = ALL;
    }

    public void loadConfig(int flags) {
        this.flags = flags & ALL;
    }

    public int getFlags() {
        return flags;
    }
}
