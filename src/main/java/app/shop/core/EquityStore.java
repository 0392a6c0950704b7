package app.shop.core;

import app.webbridge.data.equity.EquityConfig;
import app.webbridge.data.equity.EquityTimes;
import app.webbridge.data.equity.TimeBasedEquity;

/**
 * The entitlements last received from the server: the polling after a payment compares the
 * server's answer with them to see whether the purchase has arrived.
 */
public final class EquityStore {
    public static final EquityStore INSTANCE = new EquityStore();

    public volatile EquityConfig config;

    public final void saveConfig(EquityConfig config) {
        this.config = config;
    }

    public final EquityConfig getConfig() {
        return config;
    }

    public final Profile getProfile() {
        return new Profile(config);
    }

    public static final class Profile {
        public final EquityConfig config;

        public Profile(EquityConfig config) {
            this.config = config;
        }

        public final Settings getSettings() {
            EquityTimes times = config == null ? null : config.getFrequencyBasedEquity();
            TimeBasedEquity timed = config == null ? null : config.getTimeBasedEquity();
            return new Settings(times == null ? 0 : times.getTimes(), timed == null ? 0L : timed.getEndTime());
        }
    }

    /** maxAge: the recorded number of uses; minAge: the recorded end time of the time-based entitlement. */
    public static final class Settings {
        public final int maxAge;
        public final long minAge;

        public Settings(int maxAge, long minAge) {
            this.maxAge = maxAge;
            this.minAge = minAge;
        }

        public final int getMaxAge() {
            return maxAge;
        }

        public final long getMinAge() {
            return minAge;
        }
    }
}
