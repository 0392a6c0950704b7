// Stand-in for androidx.work (WorkManager): keeps requests in memory and really runs them on one background thread
// after their initial delay, once their network constraint is met; a Retry result runs the work again after its
// backoff (linear or exponential). Unique work follows its ExistingWorkPolicy.
package androidx.work;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class WorkManager {
    private static WorkManager instance;

    private final Context context;
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "WorkManager");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<UUID, Job> jobs = new HashMap<>();
    private final Map<String, Job> uniqueJobs = new HashMap<>();

    WorkManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized WorkManager getInstance(Context context) {
        if (instance == null) {
            instance = new WorkManager(context);
        }
        return instance;
    }

    final class Job implements Runnable {
        final WorkRequest request;
        volatile WorkInfo.State state = WorkInfo.State.ENQUEUED;
        int attempts;
        ScheduledFuture<?> future;

        Job(WorkRequest request) {
            this.request = request;
        }

        void schedule(long delayMillis) {
            future = executor.schedule(this, delayMillis, TimeUnit.MILLISECONDS);
        }

        @Override
        public void run() {
            if (state != WorkInfo.State.ENQUEUED) {
                return;
            }
            if (!constraintsMet(request.constraints)) {
                // Unmet constraints are polled again after the backoff delay; the library instead
                // runs the work once its constraints become met.
                schedule(request.backoffDelayMillis);
                return;
            }
            state = WorkInfo.State.RUNNING;
            ListenableWorker.Result result;
            try {
                Constructor<? extends ListenableWorker> ctor =
                        request.workerClass.getConstructor(Context.class, WorkerParameters.class);
                ListenableWorker worker = ctor.newInstance(context,
                        new WorkerParameters(request.id, request.inputData, request.tags, attempts));
                result = worker.startWork();
            } catch (Throwable t) {
                result = ListenableWorker.Result.failure();
            }
            synchronized (WorkManager.this) {
                if (state == WorkInfo.State.CANCELLED) {
                    return;
                }
                if (result instanceof ListenableWorker.Result.Retry) {
                    attempts++;
                    state = WorkInfo.State.ENQUEUED;
                    long delay = request.backoffPolicy == BackoffPolicy.LINEAR
                            ? request.backoffDelayMillis * attempts
                            : request.backoffDelayMillis << Math.min(attempts - 1, 20);
                    schedule(Math.min(delay, 5 * 60 * 60 * 1000L));
                } else {
                    state = result instanceof ListenableWorker.Result.Success
                            ? WorkInfo.State.SUCCEEDED : WorkInfo.State.FAILED;
                }
            }
        }

        void cancel() {
            // A worker already running is not stopped: isStopped() stays false and onStopped() is
            // never called, unlike the library.
            state = WorkInfo.State.CANCELLED;
            if (future != null) {
                future.cancel(false);
            }
        }
    }

    boolean constraintsMet(Constraints constraints) {
        // Only the network type is checked, and any connection meets any type but NOT_REQUIRED;
        // the library tells UNMETERED, METERED and NOT_ROAMING apart and checks constraints such
        // as charging.
        if (constraints.getRequiredNetworkType() == NetworkType.NOT_REQUIRED) {
            return true;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public synchronized void enqueue(WorkRequest request) {
        Job job = new Job(request);
        jobs.put(request.id, job);
        job.schedule(request.initialDelayMillis);
    }

    public synchronized void enqueueUniqueWork(String uniqueWorkName, ExistingWorkPolicy policy, OneTimeWorkRequest request) {
        Job existing = uniqueJobs.get(uniqueWorkName);
        if (existing != null && !existing.state.isFinished()) {
            if (policy == ExistingWorkPolicy.KEEP) {
                return;
            }
            // APPEND and APPEND_OR_REPLACE also cancel the unfinished work here; the library
            // instead runs the new request after it.
            existing.cancel();
        }
        Job job = new Job(request);
        jobs.put(request.id, job);
        uniqueJobs.put(uniqueWorkName, job);
        job.schedule(request.initialDelayMillis);
    }

    public synchronized void cancelUniqueWork(String uniqueWorkName) {
        Job job = uniqueJobs.get(uniqueWorkName);
        if (job != null && !job.state.isFinished()) {
            job.cancel();
        }
    }

    public synchronized void cancelAllWorkByTag(String tag) {
        for (Job job : jobs.values()) {
            if (job.request.tags.contains(tag) && !job.state.isFinished()) {
                job.cancel();
            }
        }
    }

    public synchronized void cancelWorkById(UUID id) {
        Job job = jobs.get(id);
        if (job != null && !job.state.isFinished()) {
            job.cancel();
        }
    }

    public synchronized ListenableFuture<WorkInfo> getWorkInfoById(UUID id) {
        SettableFuture<WorkInfo> future = SettableFuture.create();
        Job job = jobs.get(id);
        future.set(job == null ? null : new WorkInfo(id, job.state, job.attempts));
        return future;
    }

    public synchronized ListenableFuture<java.util.List<WorkInfo>> getWorkInfosForUniqueWork(String uniqueWorkName) {
        SettableFuture<java.util.List<WorkInfo>> future = SettableFuture.create();
        java.util.List<WorkInfo> infos = new java.util.ArrayList<>();
        Job job = uniqueJobs.get(uniqueWorkName);
        if (job != null) {
            infos.add(new WorkInfo(job.request.id, job.state, job.attempts));
        }
        future.set(infos);
        return future;
    }

    /** Runs an enqueued request now instead of at the end of its delay (the testing library's TestDriver). */
    synchronized void runNow(UUID id) {
        Job job = jobs.get(id);
        if (job != null && job.state == WorkInfo.State.ENQUEUED) {
            if (job.future != null) {
                job.future.cancel(false);
            }
            job.future = executor.schedule(job, 0, TimeUnit.MILLISECONDS);
        }
    }
}
