package app.limit.policy;

/** Which usage limits are in force. */
public interface LimitPolicy {
    boolean isSizeLimited();

    boolean isSessionLimited();

    boolean isUnlimited();

    boolean isCountLimited();

    boolean isPageLimited();

    boolean isTimeLimited();
}
