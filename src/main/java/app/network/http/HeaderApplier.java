/*
 * Copies each entry of the map from DeviceIds.collectIds onto the request builder with addHeader,
 * which leaves any existing headers in place.
 */
package app.network.http;

import android.content.Context;

import app.core.DeviceIds;
import okhttp3.Request;

import java.util.Map;

public class HeaderApplier {

    public static void applyHeaders(Context context, Request.Builder wrapper) {
        for (Map.Entry<String, String> entry : DeviceIds.collectIds(context).entrySet()) {
            wrapper.addHeader(entry.getKey(), entry.getValue());
        }
    }
}
