/*
 * Reads the SIM and network operator codes from TelephonyManager on first use and keeps them in
 * static fields for later calls.
 */
package app.util2;

import android.content.Context;
import android.telephony.TelephonyManager;

import app.core.AppFacade;

// The network and SIM operator codes, read once and kept.
public final class OperatorCountry {
    public static volatile String networkOperator;
    public static volatile String simOperator;

    private static void load() {
        // networkOperator serves as the loaded flag, so simOperator is set first. A failure stores
        // empty strings, so the lookup is not retried.
        if (networkOperator != null) return;
        try {
            TelephonyManager tm = (TelephonyManager) AppFacade.getContext2().getSystemService(Context.TELEPHONY_SERVICE);
            simOperator = tm != null ? tm.getSimOperator() : "";
            networkOperator = tm != null ? tm.getNetworkOperator() : "";
        } catch (Exception e) {
            simOperator = "";
            networkOperator = "";
        }
    }

    public static String getCachedNetworkOperator() {
        load();
        return networkOperator;
    }

    public static String getCachedSimOperator() {
        load();
        return simOperator;
    }
}
