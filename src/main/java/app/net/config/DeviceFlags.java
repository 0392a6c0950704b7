package app.net.config;

/**
 * Device-level switches of the trade flow. Flag 1 means the user must sign in before paying.
 */
public final class DeviceFlags {
    public static volatile int deviceFlag;

    public static int getDeviceFlag() {
        return deviceFlag;
    }

    public static void setDeviceFlag(int flag) {
        deviceFlag = flag;
    }
}
