package app.network.http;

import android.content.Context;

import app.core.DeviceIds;
import ei2tseest.ip;

import java.util.Map;

public class HeaderApplier {

    public static void applyHeaders(Context context, ip.eu wrapper) {
        for (Map.Entry<String, String> entry : DeviceIds.collectIds(context).entrySet()) {
            wrapper.eu(entry.getKey(), entry.getValue());
        }
    }
}
