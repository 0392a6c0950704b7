package sdk.crash.report.collect;

import app.crash2.CrashCallback;
import app.crash2.CrashContext;
import app.crash2.CrashHandler;

public class CallbackHandler extends CrashHandler {
    public CrashCallback callback;

    @Override
    public void onCrash(CrashContext context, Thread thread, Throwable ex) {
        CrashCallback callback = this.callback;
        if (callback != null) {
            callback.onCrashHandled();
        }
    }

    @Override
    public HandleResult handleException(Thread thread, Throwable ex) {
        CrashCallback callback = this.callback;
        if (callback != null && callback.handleCrash(thread, ex)) {
            return HandleResult.HANDLED;
        }
        return HandleResult.UNHANDLED;
    }

}
