package com.melrodex.sxbj;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.List;

import app.core.common.Event;
import app.core.settings.TaskSettings;
import app.download.NetworkReceiver;
import app.limit.Sentinel;
import app.login.core.LifecycleListener;
import app.login.core.PrivacyDialogController;
import app.login.device.MainAppDelegate;
import app.platform.core.ApplicationLifecycle;
import app.platform.core.ConnectivityListener;
import app.platform.core.NetStatus;
import app.privacy.PrivacyPolicy;
import app.usage.UsageRecordTask;
import init.Initializer;
import sp.stats.ActivityTracker;

// The app's Application: runs each lifecycle delegate's service registrant, then calls each delegate at its moment.
public class App extends Application {
    private final List<ApplicationLifecycle> delegates =
            Arrays.asList(new Initializer(), new MainAppDelegate(), new LifecycleListener());

    private boolean mainProcess;
    private boolean firstLaunch;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        mainProcess = base.getPackageName().equals(Application.getProcessName());
        SharedPreferences launches = base.getSharedPreferences("app", MODE_PRIVATE);
        firstLaunch = !launches.getBoolean("launched", false);
        launches.edit().putBoolean("launched", true).apply();
        for (ApplicationLifecycle delegate : delegates) {
            delegate.provideServiceRegistrant().invoke(ConnectivityListener.INSTANCE);
        }
        for (ApplicationLifecycle delegate : delegates) {
            delegate.onBaseContextAttached(this, mainProcess, firstLaunch);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        for (ApplicationLifecycle delegate : delegates) {
            delegate.onCreate(this, mainProcess, firstLaunch);
        }
        NetworkReceiver receiver = new NetworkReceiver();
        registerReceiver(receiver, receiver.createFilter(), RECEIVER_NOT_EXPORTED);
        ActivityTracker.register(this);
        Sentinel.initialize();
        new UsageRecordTask(this, new TaskSettings()).onEvent(new Event(4));
        if (PrivacyDialogController.locator.getInstance().isPrivacyAgreed()) {
            onPrivacyAgreed();
        } else {
            for (ApplicationLifecycle delegate : delegates) {
                delegate.onPrivacyAgreementDisagreedWhenApplicationOnCreate(this, mainProcess);
            }
        }
    }

    // Consent given (now, or at an earlier launch). With no attribution service, the install counts as attributed.
    public void onPrivacyAgreed() {
        PrivacyPolicy.setRestricted(false);
        for (ApplicationLifecycle delegate : delegates) {
            delegate.onPrivacyAgreementAgreed(this, mainProcess);
        }
        for (ApplicationLifecycle delegate : delegates) {
            delegate.onAttributionComplete(this, NetStatus.ATTRIBUTED, mainProcess);
        }
    }
}
