/*
 * Answers questions about the device's network state: connectivity, Wi-Fi, VPN, proxy, roaming,
 * cellular generation codes, user agent, Wi-Fi identifiers and the hardware addresses of selected
 * interfaces. System services are looked up through ServiceLocator or Context using names built by
 * BytesHelper, and several checks catch exceptions and fall back to a default result.
 * getNetworkClass and getAddressNetworkClass lead into mapNetworkType, which for LTE calls
 * resolveNetworkType to inspect the service state. Two static fields hold shared state: userAgent,
 * filled lazily by getUserAgent and later overwritten from a background thread, and
 * interfaceCache, filled once by getMacInterfaces.
 */
package app.net.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.ServiceState;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;

import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;

import app.config.BytesHelper;

import app.core.AppFacade;
import app.info.SettingsStore;
import app.core.sdk.util.ServiceLocator;
import app.util2.ReflectionInvoker;
import app.util2.PermissionUtil;
import app.privacy.PrivacyPolicy;

/**
 * 网络信息工具类
 */
public class NetworkUtil {

    /**
     * Plain holder for one interface found by getMacInterfaces: its lowercased display name,
     * whether it was up at scan time, and its raw hardware address bytes.
     */
    public static class NetworkInterfaceInfo {
        public String name;
        public boolean up;
        public byte[] hardwareAddress;

        @Override
        public String toString() {
            return super.toString();
        }
    }

    /**
     * Shared result list for getMacInterfaces; once it is non-empty it is returned as is and never
     * rescanned, and every caller receives this same mutable instance.
     */
    public static ArrayList<NetworkInterfaceInfo> interfaceCache = new ArrayList<>();

    public static boolean isRoaming(Context context) {
        // Casts the looked-up service to TelephonyManager and reports its roaming flag directly.
        TelephonyManager tm = (TelephonyManager) ServiceLocator.getService(context, BytesHelper.concat(new byte[]{}, new byte[]{}));
        return tm.isNetworkRoaming();
    }

    /**
     * 执行一些异常数据清理
     */
    public static String sanitizeUserAgent(String value) {
        // Applies the same escaping as escapeNonPrintable; the background thread in getUserAgent
        // passes the WebView agent through here before storing it.
        return escapeNonPrintable(value);
    }

    public static boolean containsServiceMarker(String serviceState) {
        // Null or empty text never matches, so resolveNetworkType treats a missing ServiceState as
        // having no marker.
        if (TextUtils.isEmpty(serviceState)) {
            return false;
        }
        // A match on either of the two BytesHelper-built substrings is enough; resolveNetworkType
        // turns a match into code 20.
        return serviceState.contains(BytesHelper.concat(new byte[]{}, new byte[]{}))
                || serviceState.contains(BytesHelper.concat(new byte[]{}, new byte[]{}));
    }

    /**
     * 判断网络是否连接
     *
     * @return true：已连接，false：未连接
     */
    public static boolean isNetworkConnected(final Context context) {
        // Any failure, including a null service, is caught and reported as not connected.
        try {
            // Only the presence of an active NetworkInfo is checked, not whether it is actually in
            // the connected state.
            if (((ConnectivityManager) ServiceLocator.getService(context, BytesHelper.concat(new byte[]{}, new byte[]{}))).getActiveNetworkInfo() != null) {
                return true;
            }
        } catch (final Throwable e) {
        }
        return false;
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    /**
     * 判断当前环境是否启用代理
     *
     * @return true：启用，false：没启用
     */
    public static boolean hasProxy() {
        // A proxy counts as enabled when the system default proxy host is non-empty.
        final String proxyAddress = Proxy.getDefaultHost();
        return !TextUtils.isEmpty(proxyAddress);
    }

    /**
     * Cached user agent shared across threads; it is volatile so that the value written by the
     * background thread in getUserAgent is visible to later readers.
     */
    public static volatile String userAgent = null;

    /**
     * 获取用户代理
     */
    public static String getUserAgent(final Context context) {
        // Double-checked locking: only the first caller to find null builds the fallback value and
        // starts the refresh thread, and later callers skip the lock.
        if (userAgent == null) {
            synchronized (NetworkUtil.class) {
                if (userAgent == null) {
                    final String originalAgent = System.getProperty(BytesHelper.concat(new byte[]{}, new byte[]{}));
                    // An immediate fallback comes from a system property, escaped, so the first
                    // call returns at once without waiting for WebView; an unset property becomes
                    // an empty string.
                    userAgent = escapeNonPrintable(TextUtils.isEmpty(originalAgent) ? "" : originalAgent);
                    // The WebView agent is fetched off the calling thread and then stored through
                    // setUserAgent, so callers may see the fallback first and the WebView value
                    // afterwards.
                    new Thread() {
                        @Override
                        public void run() {
                            String originalAgent;
                            // WebSettings.getDefaultUserAgent exists from API 17; older devices
                            // and any failure fall back to the same system property.
                            if (Build.VERSION.SDK_INT >= 17) {
                                try {
                                    originalAgent = WebSettings.getDefaultUserAgent(context);
                                } catch (Exception e) {
                                    originalAgent = System.getProperty(BytesHelper.concat(new byte[]{}, new byte[]{}));
                                }
                            } else {
                                originalAgent = System.getProperty(BytesHelper.concat(new byte[]{}, new byte[]{}));
                            }
                            NetworkUtil.setUserAgent(NetworkUtil.sanitizeUserAgent(originalAgent));
                        }
                    }.start();
                }
            }
        }
        return userAgent;
    }

    /**
     * str optionally supplies a network type name for the pre-21 path; when it is empty, that path
     * fetches the active network's type name itself.
     */
    public static boolean isVpnActive(Context context, String str) {
        boolean isVpnInUse = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) ServiceLocator.getService(context, BytesHelper.concat(new byte[]{}, new byte[]{}));
        Network activeNetwork;
        Network[] networks;
        NetworkCapabilities capabilities;
        NetworkInfo netinfo;
        ConnectivityManager connectivityManager2;
        NetworkInfo ai;
        if (Build.VERSION.SDK_INT >= 23) {
            activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork != null && (capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)) != null) {
                // Transport 4 is NetworkCapabilities.TRANSPORT_VPN, and it is checked on the
                // active network only.
                isVpnInUse = capabilities.hasTransport(4);
            }
        } else if (Build.VERSION.SDK_INT >= 21) {
            networks = connectivityManager.getAllNetworks();
            if (networks != null) {
                // Each connected network that has capabilities overwrites the flag, so the last
                // such network in getAllNetworks order decides the result, not any VPN seen
                // earlier.
                for (Network mNetwork : networks) {
                    netinfo = connectivityManager.getNetworkInfo(mNetwork);
                    if (!(netinfo == null || !netinfo.isConnected() || (capabilities = connectivityManager.getNetworkCapabilities(mNetwork)) == null)) {
                        isVpnInUse = capabilities.hasTransport(4);
                    }
                }
            }
        } else {
            if (TextUtils.isEmpty(str)) {
                connectivityManager2 = (ConnectivityManager) context.getSystemService(BytesHelper.concat(new byte[]{}, new byte[]{}));
                // The type name is read only when PermissionUtil reports 0, the granted value;
                // otherwise str stays empty and the result is false.
                if (PermissionUtil.checkPermission(context, BytesHelper.concat(new byte[]{}, new byte[]{})) == 0 && (ai = connectivityManager2.getActiveNetworkInfo()) != null) {
                    str = ai.getTypeName();
                }
            }
            if (!TextUtils.isEmpty(str)) {
                // Below API 21 a VPN is inferred purely from a prefix of the type name.
                isVpnInUse = str.startsWith(BytesHelper.concat(new byte[]{}, new byte[]{}));
            }
        }
        return isVpnInUse;
    }

    /**
     * 获取当前是否启用VPN模式
     *
     * @return true：启用，false：没启用
     */
    public static boolean isVpnActiveSimple(Context context) {
        return NetworkUtil.isVpnActive(context, null);
    }

    public static byte getNetworkType(Context paramContext) {
        TelephonyManager mTelephonyManager = (TelephonyManager) ServiceLocator.getService(paramContext, BytesHelper.concat(new byte[]{}, new byte[]{}));
        if (mTelephonyManager != null) {
            // Passes TelephonyManager's raw network type constant into mapNetworkType; a null
            // service yields 0.
            return mapNetworkType(paramContext, mTelephonyManager.getNetworkType());
        }
        return 0;
    }

    public static byte getNetworkClass(Context context) {
        // Order matters: no connection gives -1 before Wi-Fi is checked, and Wi-Fi (9) takes
        // precedence over any cellular classification.
        if (!isNetworkConnected(context)) {
            return -1;
        }
        if (isWifiConnected(context)) {
            return 9;
        }
        // From API 29 the cellular class comes from the active NetworkInfo subtype instead of
        // TelephonyManager.getNetworkType.
        if (Build.VERSION.SDK_INT >= 29) {
            return getActiveNetworkClass(context);
        }
        return getNetworkType(context);
    }

    public static int getDefaultDataSubId() {
        // -1 matches SubscriptionManager.INVALID_SUBSCRIPTION_ID, which resolveNetworkType treats
        // as having no default data subscription; below API 24 the id is never queried.
        if (Build.VERSION.SDK_INT >= 24) {
            return SubscriptionManager.getDefaultDataSubscriptionId();
        }
        return -1;
    }

    public static byte getAddressNetworkClass(Context context, java.net.InetAddress inetAddress) {
        // On Wi-Fi, an address matching the hotspot prefixes returns 8 and any other returns 9;
        // off Wi-Fi the address is ignored and the telephony type is mapped.
        if (isWifiConnected(context)) {
            if (isHotspotAddress(context, inetAddress)) {
                return 8;
            }
            return 9;
        }
        return getNetworkType(context);
    }

    public static boolean isHotspotAddress(Context context, java.net.InetAddress inetAddress) {
        // Only IPv4 addresses are checked; an IPv6 or null address always gives false.
        boolean z = inetAddress instanceof java.net.Inet4Address;
        boolean z2 = false;
        if (z) {
            String hostAddress = ((java.net.Inet4Address) inetAddress).getHostAddress();
            // The match is a plain string prefix test of the dotted address against two
            // BytesHelper-built prefixes.
            if (hostAddress.startsWith(BytesHelper.concat(new byte[]{}, new byte[]{})) || hostAddress.startsWith(BytesHelper.concat(new byte[]{}, new byte[]{}))) {
                z2 = true;
            }
        }
        return z2;
    }

    public static byte getActiveNetworkClass(Context context) {
        NetworkInfo ni;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(BytesHelper.concat(new byte[]{}, new byte[]{}));
        // Without a service or an active network the result is 0, the same as getNetworkType's
        // value when there is no service.
        if (connectivityManager != null && (ni = connectivityManager.getActiveNetworkInfo()) != null) {
            return mapNetworkType(context, ni.getSubtype());
        }
        return 0;
    }

    @SuppressLint("MissingPermission")
    public static int resolveNetworkType(Context context, int i) {
        // The service-state check runs only on API 29 and above with the permission granted;
        // otherwise the input type passes through unchanged.
        if (Build.VERSION.SDK_INT < 29) {
            return i;
        }
        if (context.checkSelfPermission(BytesHelper.concat(new byte[]{}, new byte[]{})) != 0) {
            return i;
        }
        try {
            TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(BytesHelper.concat(new byte[]{}, new byte[]{}));
            int defaultDataSubId = getDefaultDataSubId();
            ServiceState serviceState = null;
            // Without a default data subscription the default ServiceState is used; otherwise the
            // per-subscription state is fetched by reflection.
            if (defaultDataSubId == -1) {
                serviceState = mTelephonyManager == null ? null : mTelephonyManager.getServiceState();
            } else {
                Object serviceStateForSubscriber;
                // Apps targeting API 28 or lower reach the method directly with setAccessible;
                // higher targets go through ReflectionInvoker, whose result is used only if it is
                // a ServiceState.
                if (context.getApplicationInfo().targetSdkVersion <= 28) {
                    Method serviceForSub = TelephonyManager.class.getDeclaredMethod(BytesHelper.concat(new byte[]{}, new byte[]{}), new Class[]{Integer.TYPE});
                    serviceForSub.setAccessible(true);
                    serviceStateForSubscriber = serviceForSub.invoke(mTelephonyManager, new Object[]{defaultDataSubId});
                    serviceState = (ServiceState) serviceStateForSubscriber;
                } else {
                    serviceStateForSubscriber = ReflectionInvoker.invokeMethod(mTelephonyManager, BytesHelper.concat(new byte[]{}, new byte[]{}), BytesHelper.concat(new byte[]{}, new byte[]{}), new Class[]{Integer.TYPE}, defaultDataSubId);
                    if (serviceStateForSubscriber instanceof ServiceState) {
                        serviceState = (ServiceState) serviceStateForSubscriber;
                    }
                }
                // If the per-subscription lookup returned nothing, the default ServiceState is
                // used instead.
                if (serviceState == null) {
                    serviceState = mTelephonyManager == null ? null : mTelephonyManager.getServiceState();
                }
            }
            // The check reads the ServiceState.toString text. For example, mapNetworkType(ctx, 13)
            // calls here with 13: a marker match returns 20, making the mapping 5; otherwise 13
            // comes back and the mapping is 4.
            boolean checkEmrgency = containsServiceMarker(serviceState == null ? null : serviceState.toString());
            if (checkEmrgency) {
                return 20;
            }
        } catch (Throwable th) {
        }
        // Any reflection or service failure is swallowed and the input type is returned.
        return i;
    }

    public static String getDeviceBrand(Context context) {
        // When the SDK is not ready, or when AppFacade reports debug and PrivacyPolicy is not
        // restricted, the user agent string is returned instead of a brand value.
        if (!AppFacade.isSdkReady() || (!PrivacyPolicy.isRestricted() && AppFacade.isDebug())) {
            return getUserAgent(context);
        }
        String manufacturer = BytesHelper.concat(new byte[]{}, new byte[]{});
        // Build.BRAND is compared case-insensitively with two BytesHelper-built names; a match on
        // either replaces the default with the alternative value.
        if (BytesHelper.concat(new byte[]{}, new byte[]{}).equalsIgnoreCase(Build.BRAND) || BytesHelper.concat(new byte[]{}, new byte[]{}).equalsIgnoreCase(Build.BRAND)) {
            manufacturer = BytesHelper.concat(new byte[]{}, new byte[]{});
        }
        return manufacturer;
    }

    /**
     * Escapes every character outside the printable ASCII range.
     */
    public static String escapeNonPrintable(String agent) {
        // Characters 32 through 126 are copied as they are; every other char, including tabs,
        // newlines and non-ASCII letters, is replaced by its code formatted with a
        // BytesHelper-built pattern. For example, "a\tb" keeps a and b and formats 9 for the tab.
        StringBuffer buf = new StringBuffer();
        int length = agent.length();
        for (int i = 0; i < length; i++) {
            char c = agent.charAt(i);
            if (c > 31 && c < '\u007f') {
                buf.append(c);
            } else {
                buf.append(String.format(BytesHelper.concat(new byte[]{}, new byte[]{}), Integer.valueOf(c)));
            }
        }
        return buf.toString();
    }

    /**
     * Overwrites the shared cache without escaping, so callers pass an already sanitized value;
     * the argument is returned unchanged.
     */
    public static String setUserAgent(String str) {
        userAgent = str;
        return str;
    }

    public static ArrayList<NetworkInterfaceInfo> getMacInterfaces() {
        // Scanning happens only when the SDK is not ready, or when PrivacyPolicy is unrestricted,
        // AppFacade reports debug and a SettingsStore int is above 0; otherwise the cache is
        // returned as it stands, empty if it was never filled.
        if (AppFacade.isSdkReady() && (PrivacyPolicy.isRestricted() || !AppFacade.isDebug() || SettingsStore.getIntValue(BytesHelper.concat(new byte[]{}, new byte[]{}), 0L) <= 0)) {
            return interfaceCache;
        }
        // A filled cache is reused, but an empty one is rescanned on each permitted call, so a
        // device with no matching interfaces scans every time.
        if (!interfaceCache.isEmpty()) {
            return interfaceCache;
        }
        try {
            Enumeration<NetworkInterface> networks = NetworkInterface.getNetworkInterfaces();
            // Display names are lowercased before the lookup in this five-entry set, so an entry
            // can only match a lowercase name.
            HashSet<String> networkNames = new HashSet<>(7);
            networkNames.add(BytesHelper.concat(new byte[]{}, new byte[]{}));
            networkNames.add(BytesHelper.concat(new byte[]{}, new byte[]{}));
            networkNames.add(BytesHelper.concat(new byte[]{}, new byte[]{}));
            networkNames.add(BytesHelper.concat(new byte[]{}, new byte[]{}));
            networkNames.add(BytesHelper.concat(new byte[]{}, new byte[]{}));
            while (networks.hasMoreElements()) {
                NetworkInterface current = networks.nextElement();
                String displayName = current.getDisplayName();
                if (!TextUtils.isEmpty(displayName)) {
                    String name = displayName.toLowerCase();
                    if (networkNames.contains(name)) {
                        byte[] macBytes = current.getHardwareAddress();
                        // Interfaces without a readable hardware address are skipped.
                        if (macBytes != null) {
                            NetworkInterfaceInfo ifaceInfo = new NetworkInterfaceInfo();
                            ifaceInfo.name = name;
                            ifaceInfo.hardwareAddress = macBytes;
                            ifaceInfo.up = current.isUp();
                            interfaceCache.add(ifaceInfo);
                        }
                    }
                }
            }
        } catch (SocketException e) {
        }
        // A SocketException during the scan keeps whatever entries were already added to the
        // cache.
        return interfaceCache;
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) ServiceLocator.getService(context, BytesHelper.concat(new byte[]{}, new byte[]{}));
        NetworkInfo networkInfo = null;
        try {
            // Type 1 is ConnectivityManager.TYPE_WIFI; a lookup failure or null info counts as not
            // connected.
            networkInfo = cm.getNetworkInfo(1);
        } catch (Exception e) {
        }
        if (networkInfo != null) {
            return networkInfo.isConnected();
        }
        return false;
    }

    public static String getWifiInfo(Context context) {
        // There are three outcomes: permission granted and unrestricted gives the SSID and BSSID
        // joined by a separator; restricted gives one fixed string; no permission, no service, no
        // info or any exception gives another.
        if (PermissionUtil.checkPermission(context, BytesHelper.concat(new byte[]{}, new byte[]{})) == 0) {
            if (!AppFacade.isSdkReady() || !PrivacyPolicy.isRestricted()) {
                try {
                    WifiManager wifiManager = (WifiManager) ServiceLocator.getService(context, BytesHelper.concat(new byte[]{}, new byte[]{}));
                    if (wifiManager != null) {
                        WifiInfo info = wifiManager.getConnectionInfo();
                        if (info != null) {
                            return info.getSSID() + BytesHelper.concat(new byte[]{}, new byte[]{}) + info.getBSSID();
                        }
                    }
                } catch (Throwable th) {
                }
            } else {
                return BytesHelper.concat(new byte[]{}, new byte[]{});
            }
        }
        return BytesHelper.concat(new byte[]{}, new byte[]{});
    }

    /**
     * Maps TelephonyManager network type constants to the codes 2 to 5, with -2 for anything not
     * listed, including 0 for an unknown type.
     */
    public static byte mapNetworkType(Context context, int i) {
        switch (i) {
            case 1:
            case 2:
                return 2;
            case 3:
            case 5:
            case 6:
                return 3;
            case 4:
            case 11:
                return 2;
            case 7:
            case 8:
                return 3;
            case 9:
                return 3;
            case 10:
                return 3;
            case 12:
            case 14:
            case 15:
                return 3;
            case 13:
                // 13 is NETWORK_TYPE_LTE; resolveNetworkType returns 20 when the service state
                // carries a marker, raising the code from 4 to 5.
                if (resolveNetworkType(context, 13) == 20) {
                    return 5;
                }
                return 4;
            case 16:
                return 2;
            case 17:
            case 18:
                return 3;
            case 19:
                return 4;
            case 20:
                // 20 is NETWORK_TYPE_NR.
                return 5;
            default:
                return -2;
        }
    }
}
