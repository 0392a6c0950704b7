// Stand-in for androidx.work (ListenableWorker): the base of every worker; here it runs synchronously on the
// WorkManager stand-in's background thread.
package androidx.work;

import android.content.Context;

public abstract class ListenableWorker {
    private final Context appContext;
    private final WorkerParameters params;
    private volatile boolean stopped;

    public ListenableWorker(Context appContext, WorkerParameters params) {
        this.appContext = appContext;
        this.params = params;
    }

    public final Context getApplicationContext() {
        return appContext;
    }

    public final Data getInputData() {
        return params.getInputData();
    }

    public final java.util.UUID getId() {
        return params.getId();
    }

    public final int getRunAttemptCount() {
        return params.getRunAttemptCount();
    }

    public final boolean isStopped() {
        return stopped;
    }

    public void onStopped() {
    }

    final void stop() {
        stopped = true;
        onStopped();
    }

    /** Runs the work and gives its result. */
    public abstract Result startWork();

    /**
     * Only Success carries output data here; the library also has failure(Data) and gives Failure
     * and Retry output data too.
     */
    public abstract static class Result {
        Result() {
        }

        public static Result success() {
            return new Success(Data.EMPTY);
        }

        public static Result success(Data output) {
            return new Success(output);
        }

        public static Result retry() {
            return new Retry();
        }

        public static Result failure() {
            return new Failure();
        }

        public static final class Success extends Result {
            private final Data output;

            Success(Data output) {
                this.output = output;
            }

            public Data getOutputData() {
                return output;
            }
        }

        public static final class Retry extends Result {
        }

        public static final class Failure extends Result {
        }
    }
}
