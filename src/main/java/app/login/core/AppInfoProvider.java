/*
 * Declares the getters that a registered implementation supplies for app, build, device and locale
 * facts, each read with an Android Context. Callers reach that implementation through the shared
 * Locator with locator.getInstance() and then call the getters. The build number and build time
 * have defaults built from the version code and the package manager, and auth info defaults to
 * null.
 */
package app.login.core;

import android.content.Context;

import java.util.concurrent.locks.Lock;

public interface AppInfoProvider {
	/**
	 * Interface fields are implicitly public static final, so every caller shares this one Locator
	 * instance.
	 */
	Locator locator = Locator.instance;

	String getAppId(Context context);

	String getAppName(Context context);

	String getAppKey(Context context);

	int getAppNameResId(Context context);

	String getDescription(Context context);

	String getFlavor(Context context);

	String getTagline(Context context);

	String getHostName(Context context);

	String getWxAppId(Context context);

	String getApiPath(Context context);

	String getBrand(Context context);

	String getBuildTag(Context context);

	String getBundleName(Context context);

	String getChannelName(Context context);

	String getCompanyName(Context context);

	String getCountryCode(Context context);

	String getDeviceId(Context context);

	String getDeviceType(Context context);

	String getDisplayTag(Context context);

	String getLocaleTag(Context context);

	String getManufacturer(Context context);

	String getModelName(Context context);

	int getMinSdk(Context context);

	String getNetworkType(Context context);

	String getOsVersion(Context context);

	String getPackageLabel(Context context);

	String getProcessName(Context context);

	String getSdkVersionName(Context context);

	String getSerialNumber(Context context);

	String getCarrierName(Context context);

	int getTargetSdk(Context context);

	String getUserAgent(Context context);

	int getVersionCode(Context context);

	String getVersionName(Context context);

	// The build number and build time the About screen shows: the version code and the package's last update time.
	default int getBuildNumber(Context context) {
		return getVersionCode(context);
	}

	default String getBuildTime(Context context) {
		try {
			// Reads lastUpdateTime, in epoch milliseconds, for this app's own package.
			long time = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
			// Formats the time as year-month-day hour:minute in the default time zone and locale.
			return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.getDefault()).format(new java.util.Date(time));
		} catch (android.content.pm.PackageManager.NameNotFoundException e) {
			// An unknown package name yields an empty string rather than an exception.
			return "";
		}
	}

	// The signed-in account's auth info for reports; none while no account is signed in.
	default String getAuthInfo(Context context) {
		// Returns null for any context unless an implementation overrides it.
		return null;
	}

	final class Locator {
		public static final Locator instance = new Locator();

		// Looks up the registered implementation; throws when none is registered.
		public AppInfoProvider getInstance() {
			Lock lock = app.platform.core.ConnectivityListener.Registry.getLock();
			// The registry lock guards the shared service map only during the lookup, and finally
			// releases it so a failing lookup cannot leave it held.
			lock.lock();
			AppInfoProvider provider;
			try {
				Object service = app.platform.core.ConnectivityListener.Registry.getServices().get(AppInfoProvider.class);
				// An entry registered under this key but of another type is treated like a missing
				// one.
				provider = service instanceof AppInfoProvider ? (AppInfoProvider) service : null;
			} finally {
				lock.unlock();
			}
			if (provider == null) {
				String name = AppInfoProvider.class.getName();
				throw new app.platform.core.ConnectivityListener.Registry(name);
			}
			return provider;
		}
	}
}
