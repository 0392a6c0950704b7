// Stand-in for androidx.work:work-testing (WorkManagerTestInitHelper): hands out the TestDriver of the WorkManager
// stand-in.
package androidx.work.testing;

import android.content.Context;

import androidx.work.WorkManager;

public final class WorkManagerTestInitHelper {
    public static TestDriver getTestDriver(Context context) {
        WorkManager manager = WorkManager.getInstance(context);
        return id -> androidx.work.TestAccess.runNow(manager, id);
    }
}
