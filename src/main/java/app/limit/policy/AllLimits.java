/*
 * Fixed limit policy: each of its six queries returns true, including isUnlimited. It holds no
 * state, so every instance gives the same answers.
 */
package app.limit.policy;

/** Mode 0: every limit is in force. */
public final class AllLimits implements LimitPolicy {
    @Override
    public boolean isSizeLimited() {
        return true;
    }

    @Override
    public boolean isSessionLimited() {
        return true;
    }

    @Override
    public boolean isUnlimited() {
        return true;
    }

    @Override
    public boolean isCountLimited() {
        return true;
    }

    @Override
    public boolean isPageLimited() {
        return true;
    }

    @Override
    public boolean isTimeLimited() {
        return true;
    }
}
