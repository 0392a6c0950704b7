/*
 * Implements the platform's application lifecycle callbacks for this module without adding work of
 * its own. The attach, create and privacy-agreement callbacks are empty. Attribution completion
 * and the service registrant are taken from ApplicationLifecycle.DefaultImpls.
 */
package app.login.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.app.Application;

public final class LifecycleListener implements app.platform.core.ApplicationLifecycle {
    @Override
    public void onBaseContextAttached(Application application, boolean isAgreed,
                                      boolean isCustomInit) {
    }

    @Override
    public void onCreate(Application application, boolean isAgreed, boolean isNativePrivacyUi) {
    }

    @Override
    public void onAttributionComplete(Application application,
                                      app.platform.core.NetStatus attribution, boolean isCustomInit) {
        // Delegates to the interface's shared default behaviour, passing this listener as the
        // receiver.
        app.platform.core.ApplicationLifecycle.DefaultImpls.onAttributionComplete(this, application, attribution, isCustomInit);
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean isNativePrivacyUi) {
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application,
                                                                   boolean isNativePrivacyUi) {
    }


    @Override
    public Function1<app.platform.core.ConnectivityListener, Unit> provideServiceRegistrant() {
        // The returned function receives a ConnectivityListener, and its behaviour comes wholly
        // from DefaultImpls.
        return app.platform.core.ApplicationLifecycle.DefaultImpls.provideServiceRegistrant(this);
    }
}
