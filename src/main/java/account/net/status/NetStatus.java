package account.net.status;

// The kind of network the device is on.
public enum NetStatus {
    NONE,
    MOBILE,
    WIFI
}
