/*
 * Limit policy that reads the shared ConfigStore singleton's flags on every query, so a later
 * loadConfig or loadDefault changes its answers at once, without building a new policy.
 */
package app.limit.policy;

import app.limit.config.ConfigStore;

/** Mode 1: the limits set in the ConfigStore's flags. */
public final class ConfiguredPolicy implements LimitPolicy {
    private static boolean has(int flag) {
        // Tests one bit: with flags 0b1010 (SESSION|COUNT), COUNT (0b1000) gives non-zero, so
        // isCountLimited is true, while SIZE (0b1) gives zero.
        return (ConfigStore.getInstance().getFlags() & flag) != 0;
    }

    @Override
    public boolean isSizeLimited() {
        return has(ConfigStore.SIZE);
    }

    @Override
    public boolean isSessionLimited() {
        return has(ConfigStore.SESSION);
    }

    @Override
    public boolean isUnlimited() {
        return has(ConfigStore.UNLIMITED);
    }

    @Override
    public boolean isCountLimited() {
        return has(ConfigStore.COUNT);
    }

    @Override
    public boolean isPageLimited() {
        return has(ConfigStore.PAGE);
    }

    @Override
    public boolean isTimeLimited() {
        return has(ConfigStore.TIME);
    }
}
