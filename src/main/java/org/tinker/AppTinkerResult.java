package org.tinker;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import hotfix.TinkerResultReporter;

// The patch result service: receives the result of a patch run and hands it on to the reporter.
public class AppTinkerResult extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        TinkerResultReporter.report(getApplication(), intent);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
