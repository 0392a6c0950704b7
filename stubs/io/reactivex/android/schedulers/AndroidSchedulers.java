// Stand-in for RxAndroid (AAR only): see the class comment.
package io.reactivex.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** Stand-in for RxAndroid (AAR only): a scheduler that runs its work on the main thread's looper. */
public final class AndroidSchedulers {
    private static final Scheduler MAIN_THREAD = from(Looper.getMainLooper());

    public static Scheduler mainThread() {
        return MAIN_THREAD;
    }

    public static Scheduler from(Looper looper) {
        final Handler handler = new Handler(looper);
        return Schedulers.from(handler::post);
    }
}
