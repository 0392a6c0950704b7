/*
 * Reports an updater event through the shared EventLogger client under the fixed CODE, with the
 * event name and this app's package in a Bundle.
 */
package updater.sp.update;

import android.content.Context;
import android.os.Bundle;

import sp.stats.EventLogger;

// Records a named updater event.
public final class EventRecorder {
    public static final int CODE = 67285112;

    public static void record(Context context, String name) {
        Bundle params = new Bundle();
        params.putString("name", name);
        params.putString("package", context.getPackageName());
        EventLogger.getClient().reportWithBundle(CODE, params);
    }
}
