package app.crash2;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import sdk.crash.report.collect.CallbackHandler;
import sdk.crash.report.collect.ExternalCacheUploader;
import sdk.crash.report.collect.LogFileProcessor;
import sdk.crash.report.collect.LogcatDumper;

// What the crash reporter is told: where reports go and which collectors add to a report.
public abstract class CrashConfig {
    public Context context;

    public final CallbackHandler callbackHandler = new CallbackHandler();

    public final List<CrashHandler> handlers = new ArrayList<>();

    public abstract String getReportAddress();

    // Registers the collectors that run on every crash.
    public void attach(Context context) {
        this.context = context;
        handlers.clear();
        handlers.add(callbackHandler);
        handlers.add(new ExternalCacheUploader(context));
        handlers.add(new LogFileProcessor(context));
        handlers.add(new LogcatDumper());
    }

    public void setCrashCallback(CrashCallback callback) {
        callbackHandler.callback = callback;
    }

    public List<CrashHandler> getHandlers() {
        return handlers;
    }

    public File getReportDir() {
        return new File(context.getFilesDir(), "crash_reports");
    }
}
