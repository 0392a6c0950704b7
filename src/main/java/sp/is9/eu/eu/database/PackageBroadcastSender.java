package sp.is9.eu.eu.database;

import android.content.Context;
import android.content.Intent;

public class PackageBroadcastSender {
    public static void sendToOwnPackage(Context context, String action) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        try {
            context.sendBroadcast(intent);
        } catch (Exception ignored) {
        }
    }
}
