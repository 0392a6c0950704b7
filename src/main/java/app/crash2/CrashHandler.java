package app.crash2;

// A collector run on every crash: it may claim the crash and adds its part to the report.
public abstract class CrashHandler {
    public enum HandleResult {
        HANDLED,
        UNHANDLED
    }

    public abstract void onCrash(CrashContext context, Thread thread, Throwable ex);

    public HandleResult handleException(Thread thread, Throwable ex) {
        return HandleResult.UNHANDLED;
    }
}
