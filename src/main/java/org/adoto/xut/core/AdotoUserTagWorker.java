package org.adoto.xut.core;

import android.content.Context;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.settings.worker.ConfigFetchTask;
import app.settings.worker.ConfigStore;

/**
 * The user-tag (remote config) fetch as WorkManager work: runs ConfigFetchTask with the work's input and asks for a
 * retry when the fetch failed. {@link DelayedTask} is the same fetch posted on a Handler for short delays.
 */
public class AdotoUserTagWorker extends Worker {
    public AdotoUserTagWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        Boolean ok = new ConfigFetchTask(getInputData()).execute();
        return Boolean.TRUE.equals(ok) ? Result.success() : Result.retry();
    }

    public static final class DelayedTask implements Runnable {
        public final String name;
        public final Data params;

        public DelayedTask(String name, Data params) {
            this.name = name;
            this.params = params;
        }

        @Override
        public void run() {
            ConfigStore.getInstance().runFetch(params);
        }
    }
}
