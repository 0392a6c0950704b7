package hotfix;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

// Reports the result the loader left for the last start (nothing when there is no result intent).
public final class TinkerResultReporter {
    public static volatile Intent lastResult;

    public static void report(Application application, Intent resultIntent) {
        if (resultIntent == null) {
            return;
        }
        lastResult = resultIntent;
        Log.i("TinkerResultReporter", "last patch load: " + resultIntent.getExtras());
    }
}
