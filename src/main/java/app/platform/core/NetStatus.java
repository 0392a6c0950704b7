package app.platform.core;

// The install's attribution status.
public enum NetStatus {
    UNKNOWN,
    ATTRIBUTED
}
