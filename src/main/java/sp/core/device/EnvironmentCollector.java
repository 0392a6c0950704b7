package sp.core.device;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.List;
import java.util.Properties;

import app.config.BytesHelper;

import app.network.http.BitFlags;
import app.net.packet.DeviceRequest;
import app.net.packet.PacketHolder;
import app.core.AppFacade;
import app.net.util.NetworkUtil;
import app.util2.AppPackage;
import sp.support.base.util.DeveloperSettings;
import app.util2.HexUtil;
import app.util2.IdServiceConnection;
import app.util2.LocationServiceHelper;
import app.util2.RootDetector;

public class EnvironmentCollector {

   public static PacketHolder.Info buildAppInfo(Context context, DeviceRequest deviceRequest, Properties properties) {
      BitFlags flags = deviceRequest.getFlags();
      String appVersionName = deviceRequest.getAppVersionName(context);
      String deviceModel = deviceRequest.getDeviceModel(context);
      String platformName = deviceRequest.getPlatformName();
      String packageName = context.getPackageName();
      PackageManager packageManager = context.getPackageManager();
      PackageInfo packageInfo = null;
      try {
         packageInfo = packageManager.getPackageInfo(packageName, 0);
      } catch (Exception unused) {
      }
      if (packageInfo == null) {
         return null;
      }
      int i = packageInfo.versionCode;
      String deviceId = deviceRequest.getDeviceId();
      String hex = flags.has(512) ? HexUtil.toHex(deviceRequest.getSignatureBytes()) : null;
      String installerPackageName = RootDetector.isSuspiciousDevice() ? "" : packageManager.getInstallerPackageName(packageName);
      short s = 0;
      if (flags.has(2048)) {
         if ((packageInfo.applicationInfo.flags & 1) != 0) {
            s = (short) 1;
         }
         if (androidx.core.content.ContextCompat.checkSelfPermission(context, BytesHelper.concat(new byte[]{}, new byte[]{})) == 0) {
            s = (short) (s | 2);
         }
      }
      List<String> permissions = deviceRequest.getPermissions(context);
      String appVersion = deviceRequest.getAppVersion(context);
      String appId = AppFacade.getAppId2();
      String osVersion = deviceRequest.getOsVersion();
      return new PacketHolder.Info(appVersionName, deviceModel, platformName, packageName, AppPackage.getVersionCode(context), deviceId, hex, installerPackageName,
            packageInfo.firstInstallTime, packageInfo.lastUpdateTime, s, permissions, appVersion, appId, osVersion);
   }

   public static PacketHolder.Config buildDeviceInfo(Context context, DeviceRequest deviceRequest, Properties properties) {
      BitFlags flags = deviceRequest.getFlags();
      String androidId = flags.has(2) ? DeviceUtils.getAndroidId(context) : null;
      String str = flags.has(131072) ? IdServiceConnection.cachedOaid : null;
      context.registerReceiver(null, new IntentFilter(BytesHelper.concat(new byte[]{}, new byte[]{})));
      String authToken = deviceRequest.getAuthToken();
      if (TextUtils.isEmpty(authToken)) {
         authToken = androidx.core.os.LocaleListCompat.getDefault().get(0).toString();
      }
      String locale = deviceRequest.getLocale();
      long currentTimeMillis = System.currentTimeMillis();
      Calendar instance = Calendar.getInstance();
      short offset = (short) ((instance.getTimeZone().getOffset(instance.getTimeInMillis()) / 1000) / 60);
      int i = Build.VERSION.SDK_INT;
      String str3 = flags.has(8192) ? Build.VERSION.RELEASE : null;
      boolean isDeveloperSettingsEnabled = flags.has(262144) && DeveloperSettings.isDeveloperSettingsEnabled(context);
      long elapsedRealtime = flags.has(64) ? SystemClock.elapsedRealtime() : -1L;
      PackageManager packageManager = context.getPackageManager();
      String concat = BytesHelper.concat(new byte[]{}, new byte[]{});
      if (flags.has(128)) {
         try {
            concat = packageManager.getPackageInfo(BytesHelper.concat(new byte[]{}, new byte[]{}), 0).versionName;
         } catch (Throwable unused) {
         }
      }
      String concat3 = BytesHelper.concat(new byte[]{}, new byte[]{});
      if (flags.has(256)) {
         try {
            concat3 = packageManager.getPackageInfo(BytesHelper.concat(new byte[]{}, new byte[]{}), 0).versionName;
         } catch (Throwable unused3) {
         }
      }
      return new PacketHolder.Config(context, androidId, str, false, (byte) -1, (byte) -1, null, authToken, locale, currentTimeMillis, offset, -1, -1, i, str3, isDeveloperSettingsEnabled, false, elapsedRealtime, concat, concat3);
   }

   public static PacketHolder buildSnapshot(Context context, DeviceRequest deviceRequest) {
      return new PacketHolder(buildDeviceInfo(context, deviceRequest, null), buildAppInfo(context, deviceRequest, null), buildNetworkInfo(context, deviceRequest, null));
   }

   public static PacketHolder.Flags buildNetworkInfo(Context context, DeviceRequest deviceRequest, Properties properties) {
      int i = -1;
      BitFlags flags = deviceRequest.getFlags();
      String networkName = deviceRequest.getNetworkName();
      if (networkName == null) {
         try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(BytesHelper.concat(new byte[]{}, new byte[]{}));
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, BytesHelper.concat(new byte[]{}, new byte[]{})) == 0) {
               NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
               if (activeNetworkInfo != null) {
                  networkName = activeNetworkInfo.getTypeName();
               }
            }
         } catch (Exception unused) {
         }
      }
      boolean hasVpnTransport = flags.has(4) && hasVpnTransport(context, networkName);
      boolean z = flags.has(8) && !TextUtils.isEmpty(Proxy.getDefaultHost());
      if (flags.has(16)) {
         i = deviceRequest.getNetworkType();
         if (i == 0) {
            i = NetworkUtil.getNetworkClass(context);
         }
      }
      return new PacketHolder.Flags(null, hasVpnTransport, z, i);
   }

   public static boolean hasVpnTransport(Context context, String str) {
      boolean z = false;
      ConnectivityManager connectivityManager = (ConnectivityManager) LocationServiceHelper.getSystemService(context, BytesHelper.concat(new byte[]{}, new byte[]{}));
      if (Build.VERSION.SDK_INT >= 23) {
         Network activeNetwork = connectivityManager.getActiveNetwork();
         if (activeNetwork != null) {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
            if (networkCapabilities != null) {
               return networkCapabilities.hasTransport(4);
            }
            return false;
         }
         return false;
      } else if (Build.VERSION.SDK_INT >= 21) {
         Network[] allNetworks = connectivityManager.getAllNetworks();
         if (allNetworks != null) {
            int length = allNetworks.length;
            boolean z2 = false;
            int i = 0;
            while (true) {
               if (i >= length) {
                  return z2;
               }
               Network network = allNetworks[i];
               NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
               if (networkInfo != null && networkInfo.isConnected()) {
                  NetworkCapabilities networkCapabilities2 = connectivityManager.getNetworkCapabilities(network);
                  // The last connected network with known capabilities decides the result
                  if (networkCapabilities2 != null) {
                     z2 = networkCapabilities2.hasTransport(4);
                  }
               }
               i++;
            }
         } else {
            return false;
         }
      } else {
         if (!TextUtils.isEmpty(str)) {
            z = str.startsWith(BytesHelper.concat(new byte[]{}, new byte[]{}));
         }
         return z;
      }
   }

}
