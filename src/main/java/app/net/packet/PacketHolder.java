/*
 * Immutable snapshot of a device environment in three parts: Config holds device, locale, screen
 * and system state; Info holds app identity and install details; Flags holds network state. Every
 * field is final and set once by a constructor that takes each value in declaration order, so
 * positional arguments must match exactly. Nothing is checked, converted or defaulted here. Lists
 * and extra objects are stored as given, so later changes the caller makes to them show through.
 */
package app.net.packet;

import android.content.Context;

import java.util.List;

// The device-environment snapshot: device/config values, app values and network flags.
public class PacketHolder {
    /**
     * Any of the three parts may be null; the holder does not check its arguments.
     */
    public final Config config;
    public final Info info;
    public final Flags flags;

    public PacketHolder(Config config, Info info, Flags flags) {
        this.config = config;
        this.info = info;
        this.flags = flags;
    }

    public static class Info {
        public final String appVersionName;
        public final String deviceModel;
        public final String platformName;
        public final String packageName;
        public final int versionCode;
        public final String deviceId;
        public final String signatureHex;
        public final String installer;
        public final long firstInstallTime;
        public final long lastUpdateTime;
        public final short appFlags;
        public final List<String> permissions;
        public final String appVersion;
        public final String appId;
        public final String osVersion;

        /**
         * Fifteen positional arguments, with runs of Strings such as appVersionName, deviceModel,
         * platformName and packageName. Swapping two of them still compiles, so each call must
         * follow this order exactly.
         */
        public Info(String appVersionName, String deviceModel, String platformName, String packageName, int versionCode,
                    String deviceId, String signatureHex, String installer, long firstInstallTime, long lastUpdateTime,
                    short appFlags, List<String> permissions, String appVersion, String appId, String osVersion) {
            this.appVersionName = appVersionName;
            this.deviceModel = deviceModel;
            this.platformName = platformName;
            this.packageName = packageName;
            this.versionCode = versionCode;
            this.deviceId = deviceId;
            this.signatureHex = signatureHex;
            this.installer = installer;
            this.firstInstallTime = firstInstallTime;
            this.lastUpdateTime = lastUpdateTime;
            this.appFlags = appFlags;
            // The list is stored by reference, so later changes by the caller show through this
            // field.
            this.permissions = permissions;
            this.appVersion = appVersion;
            this.appId = appId;
            this.osVersion = osVersion;
        }
    }

    public static class Config {
        public final Context context;
        public final String androidId;
        public final String oaid;
        public final boolean limitTracking;
        /**
         * simState and phoneType are bytes, holding -128 to 127, so callers must narrow their
         * values to fit.
         */
        public final byte simState;
        public final byte phoneType;
        public final Object extra;
        public final String localeTag;
        public final String locale;
        public final long time;
        /**
         * A short holds -32768 to 32767, so the offset's unit must fit that range: minutes fit
         * (UTC+14 is 840), while seconds or milliseconds would overflow.
         */
        public final short timezoneOffset;
        public final int screenWidth;
        public final int screenHeight;
        public final int sdkInt;
        public final String osRelease;
        public final boolean developerSettings;
        public final boolean rooted;
        public final long uptime;
        public final String firstPackageVersion;
        public final String secondPackageVersion;

        /**
         * Twenty positional arguments. Neighbours of the same type, such as screenWidth and
         * screenHeight or the two package versions, still compile when swapped, so the order at
         * call sites matters.
         */
        public Config(Context context, String androidId, String oaid, boolean limitTracking, byte simState, byte phoneType,
                      Object extra, String localeTag, String locale, long time, short timezoneOffset, int screenWidth,
                      int screenHeight, int sdkInt, String osRelease, boolean developerSettings, boolean rooted,
                      long uptime, String firstPackageVersion, String secondPackageVersion) {
            this.context = context;
            this.androidId = androidId;
            this.oaid = oaid;
            this.limitTracking = limitTracking;
            this.simState = simState;
            this.phoneType = phoneType;
            this.extra = extra;
            this.localeTag = localeTag;
            this.locale = locale;
            this.time = time;
            this.timezoneOffset = timezoneOffset;
            this.screenWidth = screenWidth;
            this.screenHeight = screenHeight;
            this.sdkInt = sdkInt;
            this.osRelease = osRelease;
            this.developerSettings = developerSettings;
            this.rooted = rooted;
            this.uptime = uptime;
            this.firstPackageVersion = firstPackageVersion;
            this.secondPackageVersion = secondPackageVersion;
        }
    }

    public static class Flags {
        public final Object extra;
        /**
         * vpn and proxy are independent flags, and both may be true.
         */
        public final boolean vpn;
        public final boolean proxy;
        public final int networkClass;

        /**
         * The four values are stored as given; networkClass is not range-checked.
         */
        public Flags(Object extra, boolean vpn, boolean proxy, int networkClass) {
            this.extra = extra;
            this.vpn = vpn;
            this.proxy = proxy;
            this.networkClass = networkClass;
        }
    }
}
