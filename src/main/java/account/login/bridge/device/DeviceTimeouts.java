package account.login.bridge.device;

// Timeouts handed to the web bridge; null leaves the bridge's own default in place.
public final class DeviceTimeouts {
    public static Integer DEFAULT_TIMEOUT = null;
}
