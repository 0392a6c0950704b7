/*
 * Callbacks an Application delegate implements. Two of them have defaults that forward to static
 * methods in DefaultImpls, and those do nothing: the attribution status is ignored and the service
 * registrant adds nothing to the ConnectivityListener registry. The isMainProcess and
 * isFirstLaunch flags are handed in by the caller; the interface does not work them out.
 */
package app.platform.core;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// The Application's lifecycle contract: the Application calls each delegate at these moments.
public interface ApplicationLifecycle {
    void onBaseContextAttached(Application application, boolean isMainProcess, boolean isFirstLaunch);

    void onCreate(Application application, boolean isMainProcess, boolean isFirstLaunch);

    void onPrivacyAgreementAgreed(Application application, boolean isMainProcess);

    void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isMainProcess);

    default void onAttributionComplete(Application application, NetStatus attribution, boolean isMainProcess) {
        DefaultImpls.onAttributionComplete(this, application, attribution, isMainProcess);
    }

    // Registers this delegate's services in the registry before any other callback.
    default Function1<ConnectivityListener, Unit> provideServiceRegistrant() {
        return DefaultImpls.provideServiceRegistrant(this);
    }

    final class DefaultImpls {
        public static void onAttributionComplete(ApplicationLifecycle lifecycle, Application application,
                                                 NetStatus attribution, boolean isMainProcess) {
        }

        public static Function1<ConnectivityListener, Unit> provideServiceRegistrant(ApplicationLifecycle lifecycle) {
            // The lambda ignores the registry it is given and returns Unit, so a delegate that
            // does not override provideServiceRegistrant registers no services.
            return registry -> Unit.INSTANCE;
        }
    }
}
