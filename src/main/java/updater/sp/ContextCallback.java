/*
 * Holds the target context weakly so that a pending result does not keep a closed screen alive.
 * onResult runs on the main thread: directly when the caller is already there, otherwise posted
 * through a Handler on the main looper.
 */
package updater.sp;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

// A result handed to a context on the main thread, while that context is still alive.
public abstract class ContextCallback<T> {
    public final WeakReference<Context> contextRef;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ContextCallback(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public abstract void onResult(Context context, T data);

    /**
     * A finishing Activity counts as gone. deliver checks only that the reference has not been
     * cleared.
     */
    public boolean hasContext() {
        Context context = contextRef.get();
        return context != null && !(context instanceof Activity && ((Activity) context).isFinishing());
    }

    public void deliver(final T data) {
        final Context context = contextRef.get();
        if (context == null) {
            return;
        }
        deliverTo(context, data);
    }

    public void deliverTo(final Context context, final T data) {
        // Posting runs onResult after the caller returns, so the context may have finished by the
        // time it runs.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            onResult(context, data);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onResult(context, data);
                }
            });
        }
    }
}
