package app.core;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.UUID;

import app.config.CrashReport;

import app.util2.Digests;
import app.util2.PrefsStore;
import app.util2.ProviderFlags;

public class DeviceIds {
    public static String randomId() {
        return Digests.digestString(UUID.randomUUID().toString());
    }

    public static HashMap<String, String> collectIds(Context context) {
        HashMap<String, String> result = new HashMap<>();
        boolean providerEnabled = ProviderFlags.isEnabled(context);
        result.put(CrashReport.concat(new byte[0], new byte[0]), providerEnabled ? CrashReport.concat(new byte[]{-89}, new byte[0]) : CrashReport.concat(new byte[]{-72}, new byte[0]));
        boolean storedFlag = PrefsStore.getBoolean4(context, CrashReport.concat(new byte[0], new byte[0]), false);
        String deviceId = PrefsStore.getString9(context, CrashReport.concat(new byte[0], new byte[0]), null);
        // A changed provider state invalidates the stored id.
        boolean needsNewId;
        if (storedFlag != providerEnabled) {
            deviceId = randomId();
            needsNewId = true;
            PrefsStore.putBoolean(context, CrashReport.concat(new byte[0], new byte[0]), providerEnabled);
        } else {
            needsNewId = false;
        }
        if (TextUtils.isEmpty(deviceId)) {
            needsNewId = true;
            deviceId = randomId();
        }
        if (needsNewId) {
            PrefsStore.putString(context, CrashReport.concat(new byte[0], new byte[0]), deviceId);
        }
        result.put(CrashReport.concat(new byte[0], new byte[0]), deviceId);
        return result;
    }
}
