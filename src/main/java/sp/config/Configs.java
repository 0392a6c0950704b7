package sp.config;

import java.util.concurrent.TimeUnit;

import app.config.BytesHelper;

import settings.remote.core.ServiceLocator;

public class Configs {

    public static class IntConfig {
        public final String key;
        public final int min;
        public final int max;
        public final int defaultValue;

        public IntConfig(final String key, final int min, final int max, final int defaultValue) {
            this.key = key;
            this.min = min;
            this.max = max;
            this.defaultValue = defaultValue;
        }

        public int getValue() {
            final ServiceLocator serviceLocator = ServiceLocator.getInstance();
            int value = defaultValue;
            if (serviceLocator != null) {
                ConfigProvider configProvider = serviceLocator.getConfigProvider();
                if (configProvider != null) {
                    value = configProvider.getInt(key, defaultValue);
                }
            }
            // clamp to [min, max]
            if (value > max) value = max;
            else if (value < min) value = min;
            return value;
        }
    }

    public static class BooleanConfig {
        public final String key;
        public final boolean defaultValue;

        public BooleanConfig(final String key, final boolean defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public boolean getValue() {
            final ServiceLocator serviceLocator = ServiceLocator.getInstance();
            boolean value = defaultValue;
            if (serviceLocator != null) {
                ConfigProvider configProvider = serviceLocator.getConfigProvider();
                if (configProvider != null) {
                    int val = configProvider.getInt(key, defaultValue ? 1 : 0);
                    value = val != 0;
                }
            }
            return value;
        }
    }

    public static class ProviderConfig {
        public final String key;
        public final long min;
        public final long max;
        public final long defaultValue;
        public final TimeUnit unit;

        public ProviderConfig(final String key, final long min, final long max, final long defaultValue, final TimeUnit unit) {
            this.key = key;
            this.min = min;
            this.max = max;
            this.defaultValue = defaultValue;
            this.unit = unit;
        }

        public final long getValue() {
            final ServiceLocator serviceLocator = ServiceLocator.getInstance();
            long value = defaultValue;
            if (serviceLocator != null) {
                ConfigProvider configProvider = serviceLocator.getConfigProvider();
                if (configProvider != null) {
                    value = configProvider.getLong(key, defaultValue);
                }
            }
            // clamp to [min, max]
            if (value > max) value = max;
            else if (value < min) value = min;
            return value;
        }

        public long getSeconds() {
            long value = getValue();
            return unit.toSeconds(value);
        }

        public long getMillis() {
            long value = getValue();
            return unit.toMillis(value);
        }
    }


    static {
        BytesHelper.concat(new byte[]{}, new byte[]{});
        BytesHelper.concat(new byte[]{}, new byte[]{});
    }

    public static ProviderConfig patchValidPeriod = new ProviderConfig(BytesHelper.concat(new byte[]{}, new byte[]{}), 1, 14 * 24, 3, TimeUnit.HOURS);

    public static ProviderConfig patchRetryInterval = new ProviderConfig(BytesHelper.concat(new byte[]{}, new byte[]{}), 1, 2 * 24, 1, TimeUnit.HOURS);

    public static ProviderConfig patchDownloadInterval = new ProviderConfig(BytesHelper.concat(new byte[]{}, new byte[]{}), 10, 24 * 60, 10, TimeUnit.MINUTES);

    public static ProviderConfig patchCheckInterval = new ProviderConfig(BytesHelper.concat(new byte[]{}, new byte[]{}), 30, 24 * 60, 30, TimeUnit.MINUTES);

    public static ProviderConfig patchCleanInterval = new ProviderConfig(BytesHelper.concat(new byte[]{}, new byte[]{}), 0, 20, 3, TimeUnit.MINUTES);


    public static ProviderConfig reportInterval = new ProviderConfig(BytesHelper.concat(new byte[]{}, new byte[]{}), 30, 24 * 60, 30, TimeUnit.MINUTES);

    public static ProviderConfig heartbeatInterval = new ProviderConfig(BytesHelper.concat(new byte[]{}, new byte[]{}), 1 * 60, 24 * 60, 2 * 60, TimeUnit.MINUTES);

    public static ProviderConfig uploadInterval = new ProviderConfig(BytesHelper.concat(new byte[]{}, new byte[]{}), 1 * 60, 24 * 60, 2 * 60, TimeUnit.MINUTES);

    public static ProviderConfig ackInterval = new ProviderConfig(BytesHelper.concat(new byte[]{}, new byte[]{}), 1, 60, 5, TimeUnit.SECONDS);

    public static ProviderConfig statsInterval = new ProviderConfig(BytesHelper.concat(new byte[]{}, new byte[]{}), 30, 24 * 60, 2 * 60, TimeUnit.MINUTES);

    public static ProviderConfig cacheInterval = new ProviderConfig(BytesHelper.concat(new byte[]{}, new byte[]{}), 30, 2880, 2 * 60, TimeUnit.MINUTES);


    public static ProviderConfig logInterval = new ProviderConfig(BytesHelper.concat(new byte[]{}, new byte[]{}), 30, 24 * 60, 30, TimeUnit.MINUTES);

    public static ProviderConfig sampleInterval = new ProviderConfig(BytesHelper.concat(new byte[]{}, new byte[]{}), 30, 24 * 60, 1 * 60, TimeUnit.MINUTES);

    public static ProviderConfig throttleInterval = new ProviderConfig(BytesHelper.concat(new byte[]{}, new byte[]{}), 30, 24 * 60, 1 * 60, TimeUnit.MINUTES);


    public static IntConfig intRetryLimit = new IntConfig(BytesHelper.concat(new byte[]{}, new byte[]{}), 0, 100, 20);

    static {
        BytesHelper.concat(new byte[]{}, new byte[]{});
    }

    public static ProviderConfig syncInterval = new ProviderConfig(BytesHelper.concat(new byte[]{}, new byte[]{}), 30, 1440, 60, TimeUnit.MINUTES);

    public static ProviderConfig pollInterval = new ProviderConfig(BytesHelper.concat(new byte[]{}, new byte[]{}), 30, 1440, 60, TimeUnit.MINUTES);

    public static ProviderConfig refreshInterval = new ProviderConfig(BytesHelper.concat(new byte[]{}, new byte[]{}), 30, 1440, 30, TimeUnit.MINUTES);

    public static ProviderConfig backoffInterval = new ProviderConfig(BytesHelper.concat(new byte[]{}, new byte[]{}), 1, 7 * 24, 1 * 24, TimeUnit.HOURS);

    public static ProviderConfig retentionInterval = new ProviderConfig(BytesHelper.concat(new byte[]{}, new byte[]{}), 1, 30 * 24, 7 * 24, TimeUnit.HOURS);

    public static ProviderConfig probeInterval = new ProviderConfig(BytesHelper.concat(new byte[]{}, new byte[]{}), 5, 60 * 60, 5, TimeUnit.SECONDS);

    public static ProviderConfig timeoutInterval = new ProviderConfig(BytesHelper.concat(new byte[]{}, new byte[]{}), 1, 60, 3, TimeUnit.MINUTES);

    static {
        BytesHelper.concat(new byte[]{}, new byte[]{});
        BytesHelper.concat(new byte[]{}, new byte[]{});
    }

    public static ProviderConfig idleInterval = new ProviderConfig(BytesHelper.concat(new byte[]{}, new byte[]{}), 30, 1440, 30, TimeUnit.MINUTES);

    public static ProviderConfig archiveInterval = new ProviderConfig(BytesHelper.concat(new byte[]{}, new byte[]{}), 1, 168, 3, TimeUnit.HOURS);

    public static ProviderConfig expiryInterval = new ProviderConfig(BytesHelper.concat(new byte[]{}, new byte[]{}), 1, 168, 24, TimeUnit.HOURS);

    public static IntConfig eventBufferSize = new IntConfig(BytesHelper.concat(new byte[]{}, new byte[]{}), 100, 1000000, 10000);

    static {
        BytesHelper.concat(new byte[]{}, new byte[]{});
        BytesHelper.concat(new byte[]{}, new byte[]{});
        BytesHelper.concat(new byte[]{}, new byte[]{});
        BytesHelper.concat(new byte[]{}, new byte[]{});
        BytesHelper.concat(new byte[]{}, new byte[]{});
        BytesHelper.concat(new byte[]{}, new byte[]{});
        BytesHelper.concat(new byte[]{}, new byte[]{});
        BytesHelper.concat(new byte[]{}, new byte[]{});
        BytesHelper.concat(new byte[]{}, new byte[]{});
        BytesHelper.concat(new byte[]{}, new byte[]{});
    }


    public static BooleanConfig enableFlagA = new BooleanConfig(BytesHelper.concat(new byte[]{}, new byte[]{}), true);

    public static BooleanConfig enableFlagB = new BooleanConfig(BytesHelper.concat(new byte[]{}, new byte[]{}), true);

    public static BooleanConfig enableFlagC = new BooleanConfig(BytesHelper.concat(new byte[]{}, new byte[]{}), true);

    static {
        BytesHelper.concat(new byte[]{}, new byte[]{});
    }

    public static BooleanConfig enableFlagD = new BooleanConfig(BytesHelper.concat(new byte[]{}, new byte[]{}), true);

    public static BooleanConfig enableFlagE = new BooleanConfig(BytesHelper.concat(new byte[]{}, new byte[]{}), true);

    public static BooleanConfig enableFlagF = new BooleanConfig(BytesHelper.concat(new byte[]{}, new byte[]{}), true);

    public static BooleanConfig enableFlagG = new BooleanConfig(BytesHelper.concat(new byte[]{}, new byte[]{}), true);

    public static BooleanConfig enableFlagH = new BooleanConfig(BytesHelper.concat(new byte[]{}, new byte[]{}), true);

    public static BooleanConfig enableFlagI = new BooleanConfig(BytesHelper.concat(new byte[]{}, new byte[]{}), true);

    public static BooleanConfig enableFlagJ = new BooleanConfig(BytesHelper.concat(new byte[]{}, new byte[]{}), true);

    public static BooleanConfig enableFlagK = new BooleanConfig(BytesHelper.concat(new byte[]{}, new byte[]{}), true);

    public static BooleanConfig enableFlagL = new BooleanConfig(BytesHelper.concat(new byte[]{}, new byte[]{}), true);

    public static BooleanConfig enableFlagM = new BooleanConfig(BytesHelper.concat(new byte[]{}, new byte[]{}), true);

    static {
        BytesHelper.concat(new byte[]{}, new byte[]{});
    }

}
