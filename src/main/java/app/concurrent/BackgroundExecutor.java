package app.concurrent;

import android.os.HandlerThread;

/** One started background HandlerThread shared by the app's delayed work. */
public final class BackgroundExecutor {
    private static HandlerThread handlerThread;

    public static synchronized HandlerThread getHandlerThread() {
        if (handlerThread == null) {
            handlerThread = new HandlerThread("background");
            handlerThread.start();
        }
        return handlerThread;
    }
}
