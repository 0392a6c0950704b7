/*
 * Stores and loads encrypted string values in two places: a JSON object read through PropertyStore
 * under a property name, and a preference file accessed through NetworkStateManager. Every value
 * passes through CryptoUtil with the key from CryptoUtil.getKey(), so a value can only be read
 * back with that same key. The two property-based methods are synchronized on the class, while the
 * two Context-based preference methods are not. All four methods swallow every exception, so a
 * failure shows up only as a null result or as nothing written.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;

import sdk.security.mobile.core.crypto.CryptoUtil;
import sdk.security.mobile.core.storage.NetworkStateManager;
import sdk.security.mobile.core.storage.PropertyStore;
import sdk.security.mobile.core.storage.StorageState;
import sdk.security.mobile.core.text.TextUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class a {

    /** Reads the JSON stored under expiringKey and returns the decrypted entry for key, or null. */
    public static synchronized String a(String expiringKey, String key) {
        // Stays null when either name is empty, the property is empty, the JSON lacks key,
        // decryption fails, or anything throws.
        String result = null;
        if (!TextUtil.isEmpty(expiringKey) && !TextUtil.isEmpty(key)) {
            try {
                String stored = PropertyStore.read(expiringKey);
                if (!TextUtil.isEmpty(stored)) {
                    // getString throws when key is absent or when stored is not valid JSON; the
                    // catch below turns both cases into a null result.
                    String encrypted = new JSONObject(stored).getString(key);
                    if (!TextUtil.isEmpty(encrypted)) {
                        result = CryptoUtil.decrypt(CryptoUtil.getKey(), encrypted);
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        return result;
    }

    /**
     * Builds the JSON with the encrypted value for expiringKey, then clears the system property
     * and the external ".SystemConfig" file for keyName.
     */
    public static synchronized void a(String keyName, String expiringKey, String valueInfo) {
        Throwable error;
        if (!TextUtil.isEmpty(keyName) && !TextUtil.isEmpty(expiringKey)) {
            try {
                // An existing JSON object under keyName is reused so other entries stay in it; a
                // value that does not parse falls back to an empty object instead of aborting.
                String stored = PropertyStore.read(keyName);
                JSONObject jsonObject = new JSONObject();
                if (TextUtil.isNotEmpty(stored)) {
                    try {
                        jsonObject = new JSONObject(stored);
                    } catch (Exception e) {
                        jsonObject = new JSONObject();
                    }
                }
                jsonObject.put(expiringKey, CryptoUtil.encrypt(CryptoUtil.getKey(), valueInfo));
                jsonObject.toString();
                try {
                    // The property is cleared whether or not a value was stored under keyName; a
                    // failure here is ignored, and the external-file step still runs.
                    System.clearProperty(keyName);
                } catch (Throwable ignored) {
                }
                if (StorageState.isExternalAvailable()) {
                    File file = new File(".SystemConfig" + File.separator + keyName);
                    try {
                        if (!StorageState.isExternalAvailable()) {
                            return;
                        }
                        // The relative path .SystemConfig/keyName is resolved against the external
                        // storage root, and only a regular file is deleted, so a directory with
                        // that name is left in place.
                        File externalFile = new File(Environment.getExternalStorageDirectory(), file.getPath());
                        if (externalFile.exists() && externalFile.isFile()) {
                            externalFile.delete();
                        }
                    } catch (Exception e) {
                        error = e;
                    }
                }
            } catch (Throwable t) {
                error = t;
            }
        }
    }

    /** Reads and decrypts the value stored under keyName in the preference file prefId, or null. */
    public static String a(Context context, String prefId, String keyName) {
        // Returns null when context is null, either name is empty, nothing is stored (the read
        // defaults to an empty string), or decryption throws.
        String result = null;
        if (context != null && !TextUtil.isEmpty(prefId) && !TextUtil.isEmpty(keyName)) {
            try {
                String stored = NetworkStateManager.readString(context, prefId, keyName, "");
                if (!TextUtil.isEmpty(stored)) {
                    result = CryptoUtil.decrypt(CryptoUtil.getKey(), stored);
                }
            } catch (Throwable ignored) {
            }
        }
        return result;
    }

    /** Encrypts valueInfo and stores it under keyName in the preference file prefId. */
    public static void a(Context context, String prefId, String keyName, String valueInfo) {
        // Nothing is written when context is null or either name is empty; valueInfo itself is not
        // checked, and any encryption or write failure is dropped silently.
        if (!TextUtil.isEmpty(prefId) && !TextUtil.isEmpty(keyName) && context != null) {
            try {
                String encrypted = CryptoUtil.encrypt(CryptoUtil.getKey(), valueInfo);
                Map<String, String> values = new HashMap<>();
                values.put(keyName, encrypted);
                NetworkStateManager.writeValues(context, prefId, values);
            } catch (Throwable ignored) {
            }
        }
    }
}
