package app.privacy;

// Whether collection of device identifiers is restricted (the user has not agreed to the privacy policy yet).
public final class PrivacyPolicy {
    public static volatile boolean restricted = true;

    public static boolean isRestricted() {
        return restricted;
    }

    public static void setRestricted(boolean value) {
        restricted = value;
    }
}
