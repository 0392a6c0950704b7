/*
 * Carries a device-environment request's flags, plus an auth token and network name and type that
 * are set directly on the fields. Other device and app values are read on demand from the package
 * manager, Build, Locale and AppFacade, and each getter recomputes its value on every call.
 */
package app.net.packet;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.core.AppFacade;
import app.network.http.BitFlags;

// What a device-environment request asks for (flags) and the device/app values it carries.
public class DeviceRequest {
    public final Context context;
    public final BitFlags flags;
    public String authToken;
    public String networkName;
    public int networkType;

    public DeviceRequest(Context context, BitFlags flags) {
        // Keeps the application context when there is one, so the request does not retain an
        // Activity; the given context must not be null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.flags = flags;
    }

    public Context getContext() {
        return context;
    }

    public BitFlags getFlags() {
        return flags;
    }

    /**
     * Looks up this app's own package with the given flag bits and returns null when the package
     * manager reports it unknown. Callers turn that null into null, an empty list or empty bytes.
     */
    public PackageInfo packageInfo(Context context, int what) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), what);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getAppVersionName(Context context) {
        PackageInfo info = packageInfo(context, 0);
        return info != null ? info.versionName : null;
    }

    /**
     * The context argument is unused; the model comes from Build.
     */
    public String getDeviceModel(Context context) {
        return Build.MODEL;
    }

    public String getPlatformName() {
        return AppFacade.getPlatformId();
    }

    public String getDeviceId() {
        return AppFacade.getDeviceId();
    }

    @SuppressWarnings("deprecation")
    public byte[] getSignatureBytes() {
        // Uses the deprecated GET_SIGNATURES lookup and returns the first signature's raw bytes;
        // with no package info or no signatures it returns an empty array, never null.
        PackageInfo info = packageInfo(context, PackageManager.GET_SIGNATURES);
        if (info == null || info.signatures == null || info.signatures.length == 0) {
            return new byte[0];
        }
        Signature signature = info.signatures[0];
        return signature.toByteArray();
    }

    public List<String> getPermissions(Context context) {
        PackageInfo info = packageInfo(context, PackageManager.GET_PERMISSIONS);
        if (info == null || info.requestedPermissions == null) {
            return new ArrayList<>();
        }
        // Copies into a fresh ArrayList, so callers may change the result without touching the
        // package info.
        return new ArrayList<>(Arrays.asList(info.requestedPermissions));
    }

    public String getAppVersion(Context context) {
        PackageInfo info = packageInfo(context, 0);
        // The integer versionCode as text, so 42 becomes "42"; null when the package lookup fails.
        return info != null ? String.valueOf(info.versionCode) : null;
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getLocale() {
        // The default locale as a BCP 47 tag, such as "en-US".
        return Locale.getDefault().toLanguageTag();
    }

    public String getNetworkName() {
        return networkName;
    }

    public int getNetworkType() {
        return networkType;
    }
}
