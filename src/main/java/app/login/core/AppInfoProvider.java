package app.login.core;

import android.content.Context;

import java.util.concurrent.locks.Lock;

public interface AppInfoProvider {
	Locator locator = Locator.instance;

	String getAppId(Context context);

	String getAppName(Context context);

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

	final class Locator {
		public static final Locator instance = new Locator();

		// Looks up the registered implementation; throws when none is registered.
		public AppInfoProvider getInstance() {
			Lock lock = app.platform.core.ConnectivityListener.Registry.getLock();
			lock.lock();
			AppInfoProvider provider;
			try {
				Object service = app.platform.core.ConnectivityListener.Registry.getServices().get(AppInfoProvider.class);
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
