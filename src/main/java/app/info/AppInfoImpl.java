/*
 * Serves app and device facts through one eager singleton. Callers fill it either with
 * initFromArgs or with loadFromContext. Both write appId, debug and versionCode, so whichever runs
 * last wins for those three. Only initFromArgs sets sdkVersion, channel and buildNumber. Getters
 * that need the context return 0, "", false or null until one of the two has run. Other getters
 * read the device fresh on each call.
 */
package app.info;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.core.DeviceIds;
import app.legacy.ServiceRegistry;

/** The app-info bridge behind AppFacade: values handed in at SDK init, the rest read from the device. */
public final class AppInfoImpl implements ServiceRegistry.SecondaryBridge {
    private static final AppInfoImpl INSTANCE = new AppInfoImpl();
    private static final String PREFS = "app_info";
    private static final String KEY_DEVICE_ID = "device_id";

    private Application application;
    private Context context;
    private int sdkVersion;
    private String appId = "";
    private boolean debug;
    private String channel = "";
    private int versionCode;
    private int buildNumber;
    private String deviceId;
    private String extraId;
    /**
     * Exposed as is by getTags, so callers change this very list.
     */
    private final List<String> tags = new ArrayList<>();

    public static AppInfoImpl getInstance() {
        return INSTANCE;
    }

    public synchronized void initFromArgs(Application application, int sdkVersion, String appId, boolean isDebug,
                                          String channel, int versionCode, int buildNumber) {
        this.application = application;
        this.context = application;
        this.sdkVersion = sdkVersion;
        // A null appId or channel is stored as "".
        this.appId = appId == null ? "" : appId;
        this.debug = isDebug;
        this.channel = channel == null ? "" : channel;
        this.versionCode = versionCode;
        this.buildNumber = buildNumber;
    }

    public synchronized void loadFromContext(Context context) {
        // The application context is kept when there is one. Casting it to Application succeeds
        // only when it is one; otherwise application keeps its earlier value.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Must be set before packageInfo() below, which reads this field.
        this.context = app;
        if (app instanceof Application) {
            this.application = (Application) app;
        }
        this.appId = app.getPackageName();
        // True when the package has the debuggable flag.
        this.debug = (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        PackageInfo info = packageInfo();
        // Falls back to 0 when the package cannot be looked up.
        this.versionCode = info == null ? 0 : info.versionCode;
    }

    public void setExtraId(String extraId) {
        this.extraId = extraId;
    }

    private PackageInfo packageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }

    @Override
    public Application getApplication() {
        return application;
    }

    @Override
    public boolean isDebug() {
        return debug;
    }

    @Override
    public boolean isTestBuild() {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_TEST_ONLY) != 0;
    }

    @Override
    public boolean isEmulator() {
        // Guesses from build strings. For example, a fingerprint starting with "generic" or a
        // product containing "sdk" counts as an emulator.
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.PRODUCT.contains("sdk");
    }

    @Override
    public boolean isSignatureMatched() {
        if (context == null) {
            return false;
        }
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // True as soon as the package reports at least one signature.
            return info.signatures != null && info.signatures.length > 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public boolean isInitialized() {
        // True once either init method has stored a context.
        return context != null;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public synchronized String getDeviceId() {
        // Resolved once: first memory, then SharedPreferences. If neither holds an id, a random
        // one is generated and saved with apply, which writes in the background. The method is
        // synchronized, so concurrent first calls share one id. It returns null while there is no
        // context.
        if (deviceId == null && context != null) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            deviceId = prefs.getString(KEY_DEVICE_ID, null);
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = DeviceIds.randomId();
                prefs.edit().putString(KEY_DEVICE_ID, deviceId).apply();
            }
        }
        return deviceId;
    }

    @Override
    public String getExtraId() {
        return extraId;
    }

    @Override
    public String getLabel() {
        // The label is the same value as the device id.
        return getDeviceId();
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public String getProcessName() {
        return Application.getProcessName();
    }

    @Override
    public String getSdkConfig() {
        // The SDK version as a decimal string, "0" before initFromArgs.
        return String.valueOf(sdkVersion);
    }

    @Override
    public String getVersionName() {
        PackageInfo info = context == null ? null : packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    @Override
    public String getChannelName() {
        return channel;
    }

    @Override
    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public String getChannel() {
        // Returns the same stored value as getChannelName.
        return channel;
    }

    @Override
    public int getVersionCode() {
        return versionCode;
    }

    @Override
    public int getBuildNumber() {
        return buildNumber;
    }

    @Override
    public long getAvailableStorage() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Free bytes on the data partition, read anew on each call.
        return stat.getAvailableBytes();
    }

    @Override
    public long getInstallTime() {
        PackageInfo info = context == null ? null : packageInfo();
        // Milliseconds since the epoch; 0 without a context or package info.
        return info == null ? 0L : info.firstInstallTime;
    }

    @Override
    public long getTotalMemory() {
        if (context == null) {
            return 0L;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);
        // Total device memory in bytes.
        return memoryInfo.totalMem;
    }

    @Override
    public long getUptime() {
        // Milliseconds since boot, including deep sleep.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public List<String> getTags() {
        return tags;
    }
}
