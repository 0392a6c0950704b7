package sp.sdk.core;

import java.util.HashMap;
import java.util.Map;

import sp.sdk.config.SdkFacade;

// Settings values of the stats SDK, read from the remote settings with each key's default.
public final class ConfigStore {
    public static final Map<String, Long> DEFAULTS = new HashMap<>();

    static {
        DEFAULTS.put(ConfigKeys.SAMPLE_RATE, 1L);
    }

    public static long getLong(String key) {
        Long def = DEFAULTS.get(key);
        return SdkFacade.INSTANCE.getLong(key, def != null ? def : 0L);
    }
}
