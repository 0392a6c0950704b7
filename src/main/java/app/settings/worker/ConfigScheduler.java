package app.settings.worker;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import android.os.Bundle;
import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.adoto.xut.core.AdotoUserTagWorker;

import app.core.AppFacade;
import app.concurrent.BackgroundExecutor;
import app.analytics.EventReporter;

import app.config.BytesHelper;

public class ConfigScheduler {

    public static Handler handler =
            new Handler(BackgroundExecutor.getHandlerThread().getLooper());

    public static void schedule(Data config, long delay) {
        // 短延迟直接走Handler，否则交给WorkManager调度
        if (delay < 900_000L) {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new AdotoUserTagWorker.DelayedTask(
                    BytesHelper.concat(new byte[]{}, new byte[]{}),
                    config), delay);
        } else {
            Constraints.Builder cBuilder = new Constraints.Builder();
            cBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
            cBuilder.setRequiresCharging(false);
            cBuilder.setRequiresBatteryNotLow(false);
            cBuilder.setRequiresStorageNotLow(false);
            Constraints constraints = cBuilder.build();

            try {
                WorkManager.getInstance(AppFacade.getContext2())
                        .cancelUniqueWork(
                                BytesHelper.concat(new byte[]{}, new byte[]{}));

                WorkRequest.Builder<OneTimeWorkRequest.Builder, OneTimeWorkRequest> builder =
                        new OneTimeWorkRequest.Builder(AdotoUserTagWorker.class);
                builder.setInputData(config);
                builder.setConstraints(constraints);
                builder.setInitialDelay(delay, TimeUnit.MILLISECONDS);

                builder.setBackoffCriteria(
                        BackoffPolicy.LINEAR,
                        10000L,
                        TimeUnit.MILLISECONDS);

                OneTimeWorkRequest request = builder.build();
                WorkManager.getInstance(AppFacade.getContext2())
                        .enqueueUniqueWork(
                                BytesHelper.concat(new byte[]{}, new byte[]{}),
                                ExistingWorkPolicy.KEEP,
                                request);
            } catch (Exception e) {
                Bundle b = new Bundle();
                b.putString(
                        BytesHelper.concat(new byte[]{}, new byte[]{}),
                        BytesHelper.concat(new byte[]{}, new byte[]{}));
                b.putString(
                        BytesHelper.concat(new byte[]{}, new byte[]{}), e.getMessage());
                EventReporter.sendEvent(84037493, b, true);
            }
        }
    }
}
