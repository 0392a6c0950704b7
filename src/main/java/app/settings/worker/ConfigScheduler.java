package app.settings.worker;

import N9as59.ssp9N.ipti_2;
import N9as59.ssp9N.is9_2;
import N9as59.ssp9N.o5_2;
import N9as59.ssp9N.oNus5i9_2;
import N9as59.ssp9N.s5_2;
import N9as59.ssp9N.sp_2;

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

    public static void schedule(o5_2 config, long delay) {
        // 短延迟直接走Handler，否则交给WorkManager调度
        if (delay < 900_000L) {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new AdotoUserTagWorker.DelayedTask(
                    BytesHelper.concat(new byte[]{}, new byte[]{}),
                    config), delay);
        } else {
            N9as59.ssp9N.i6oN.eu cBuilder = new N9as59.ssp9N.i6oN.eu();
            cBuilder.u6(is9_2.CONNECTED);
            cBuilder.i6oN(false);
            cBuilder.s25N26N(false);
            cBuilder.o5(false);
            N9as59.ssp9N.i6oN constraints = cBuilder.eu();

            try {
                sp_2.oNus5i9(AppFacade.getContext2())
                        .eu(
                                BytesHelper.concat(new byte[]{}, new byte[]{}));

                ipti_2.eu<s5_2.eu, s5_2> builder =
                        new s5_2.eu(AdotoUserTagWorker.class);
                builder.N9as59(config);
                builder.oNus5i9(constraints);
                builder.oio(delay, TimeUnit.MILLISECONDS);

                builder.o5(
                        N9as59.ssp9N.eu.LINEAR,
                        10000L,
                        TimeUnit.MILLISECONDS);

                s5_2 request = builder.u6();
                sp_2.oNus5i9(AppFacade.getContext2())
                        .s25N26N(
                                BytesHelper.concat(new byte[]{}, new byte[]{}),
                                oNus5i9_2.KEEP,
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
