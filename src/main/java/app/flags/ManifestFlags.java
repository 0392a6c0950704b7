package app.flags;

import bolts.Continuation;
import bolts.Task;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.config.CrashReport;

import app.core.AppFacade;

import app.util2.ProcessNameResolver;

public class ManifestFlags {
    public static boolean enabled = true;
    public static boolean initialized = false;

    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    /**
     * Reads the flag once from the application's manifest meta-data.
     */
    public static final boolean isEnabled() {
        Context context;
        if (!initialized) {
            try {
                context = AppFacade.getContext2();
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (packageInfo != null) {
                    Bundle metaData = packageInfo.applicationInfo.metaData;
                    if (metaData != null) {
                        boolean valueFromManifest = metaData.getBoolean(CrashReport.concat(new byte[0], new byte[0]), enabled);
                        if (valueFromManifest != enabled) {
                            enabled = valueFromManifest;
                        }
                    }
                }
                initialized = true;
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return enabled;
    }

    public static void configure(boolean enableFlag, boolean scheduleFlag, String option) {
        scheduleEnable(null);
    }

    public static void scheduleEnable(String param) {
        if (ProcessNameResolver.getProcessName().equalsIgnoreCase(AppFacade.getContext2().getPackageName()) && isEnabled()) {
            Task.delay(1000L).continueWith(new Continuation<Void, Object>() {
                @Override
                public Object then(Task<Void> task) {
                    app.state.AppState.setReady(true);
                    return null;
                }
            }, Task.BACKGROUND_EXECUTOR);
        }
    }
}
