/*
 * Answers AppInfoProvider queries from fixed sources. Most read string resources through the given
 * Context. Brand and device type come from android.os.Build, the device id comes from AppFacade,
 * and the version code and name come from the package manager's entry for this package. A few
 * values are assembled by BytesHelper instead of read from resources. The shared INSTANCE holds no
 * state, so each call reads its source again.
 */
package app.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.login.core.AppInfoProvider;

import kotlin.jvm.internal.Intrinsics;

import com.melrodex.sxbj.R;

public final class AppInfoImpl implements AppInfoProvider {

    public static final AppInfoImpl INSTANCE = new AppInfoImpl();

    @Override
    public String getAppId(Context context) {
        return context.getString(R.string.pa);
    }

    @Override
    public String getAppKey(Context context) {
        return context.getString(R.string.a1);
    }

    @Override
    public String getAppName(Context context) {
        return context.getString(R.string.q2);
    }

    @Override
    public int getAppNameResId(Context context) {
        // Returns a resource id from the autosize library's R class, not this app's, and does not
        // resolve it to text.
        return me.jessyan.autosize.R.string.app_name;
    }

    @Override
    public String getBuildTag(Context context) {
        return context.getString(R.string.p_);
    }

    @Override
    public String getBundleName(Context context) {
        // Built at call time by BytesHelper; no Context value affects the result.
        return BytesHelper.concat(new byte[]{}, new byte[]{});
    }

    @Override
    public String getCarrierName(Context context) {
        return context.getString(R.string.q0);
    }

    @Override
    public String getChannelName(Context context) {
        return context.getString(R.string.pc);
    }

    @Override
    public String getCompanyName(Context context) {
        return context.getString(R.string.m5);
    }

    @Override
    public String getCountryCode(Context context) {
        return context.getString(R.string.pu);
    }

    @Override
    public String getDescription(Context context) {
        return context.getString(R.string.q1);
    }

    @Override
    public String getDisplayTag(Context context) {
        return context.getString(R.string.b5);
    }

    @Override
    public String getFlavor(Context context) {
        return BytesHelper.concat(new byte[]{}, new byte[]{});
    }

    @Override
    public String getLocaleTag(Context context) {
        return context.getString(R.string.pb);
    }

    @Override
    public String getManufacturer(Context context) {
        return context.getString(R.string.pt);
    }

    @Override
    public String getModelName(Context context) {
        return context.getString(R.string.mj);
    }

    @Override
    public int getMinSdk(Context context) {
        return 2;
    }

    @Override
    public String getNetworkType(Context context) {
        return context.getString(R.string.pd);
    }

    @Override
    public String getOsVersion(Context context) {
        return context.getString(R.string.pv);
    }

    @Override
    public String getPackageLabel(Context context) {
        String pz = context.getString(R.string.pz);
        // An empty resource is returned as is; only a non-empty value is wrapped between the two
        // BytesHelper pieces.
        if (Intrinsics.areEqual(pz, "")) {
            return "";
        } else {
            return BytesHelper.concat(new byte[]{}, new byte[]{}) + pz + BytesHelper.concat(new byte[]{}, new byte[]{});
        }
    }

    @Override
    public String getProcessName(Context context) {
        return context.getString(R.string.ms);
    }

    @Override
    public String getSdkVersionName(Context context) {
        return BytesHelper.concat(new byte[]{}, new byte[]{});
    }

    @Override
    public String getSerialNumber(Context context) {
        return context.getString(R.string.q3);
    }

    @Override
    public int getTargetSdk(Context context) {
        return R.mipmap.ic_launcher;
    }

    @Override
    public String getTagline(Context context) {
        return context.getString(R.string.mo);
    }

    @Override
    public String getUserAgent(Context context) {
        return context.getString(R.string.py);
    }

    @Override
    public String getBrand(Context context) {
        // Read from Build, so it describes the device and the Context is not used.
        return Build.BRAND;
    }

    @Override
    public String getDeviceId(Context context) {
        // Delegates to the static AppFacade.getDeviceId; the Context argument is ignored.
        return app.core.AppFacade.getDeviceId();
    }

    @Override
    public String getDeviceType(Context context) {
        return Build.MODEL;
    }

    @Override
    public int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // Falls back to 0 when the package lookup failed and packageInfo returned null.
        return info == null ? 0 : info.versionCode;
    }

    @Override
    public String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // Yields an empty string, never null, when the lookup failed or the package declares no
        // version name.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * Looks up this app's own package with no flags. NameNotFoundException becomes null, so both
     * version getters share one fallback path instead of each catching the exception.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @Override
    public String getHostName(Context context) {
        return context.getString(R.string.account_host);
    }

    @Override
    public String getWxAppId(Context context) {
        return context.getString(R.string.wx_app_id);
    }

    @Override
    public String getApiPath(Context context) {
        return context.getString(R.string.account_api_path);
    }
}
