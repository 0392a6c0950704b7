/*
 * Fixed limit policy whose six queries all return false, including isUnlimited; it holds no state
 * and never reads the ConfigStore flags.
 */
package app.limit.policy;

/** Mode 2: no limit is in force. */
public final class NoLimits implements LimitPolicy {
    @Override
    public boolean isSizeLimited() {
        return false;
    }

    @Override
    public boolean isSessionLimited() {
        return false;
    }

    @Override
    public boolean isUnlimited() {
        return false;
    }

    @Override
    public boolean isCountLimited() {
        return false;
    }

    @Override
    public boolean isPageLimited() {
        return false;
    }

    @Override
    public boolean isTimeLimited() {
        return false;
    }
}
