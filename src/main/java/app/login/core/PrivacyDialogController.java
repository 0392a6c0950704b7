/*
 * Declares the privacy consent flow that a registered implementation provides: consent and exit
 * dialogs, permission requests, the policy page, stored options and session state. Results come
 * back through Kotlin function callbacks. Callers reach the implementation through Locator,
 * directly or via PrivacyApi. The token, client id and account id methods have null-returning
 * defaults.
 */
package app.login.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.locks.Lock;

public interface PrivacyDialogController {
    Locator locator = Locator.instance;

    /**
     * Kotlin Function0 callbacks return Unit, so Java callers must return Unit.INSTANCE from them.
     */
    void confirmConsent(Context context, Function0<Unit> onConfirm, Function0<Unit> callback);

    String getOption(Context context, String key);

    String getPolicyUrl();

    String getPolicyVersion();

    String getSessionId();

    void registerActivity(Class<? extends Activity> activityClass);

    void requestConsent(Context context, Function0<Unit> callback, Function0<Unit> onDisagree);

    void requestPermission(Activity activity, String permission, Function0<Unit> onGranted,
                           Function1<? super Integer, Unit> callback);

    void saveOption(Context context, String option);

    void showDialogWithResult(Activity activity, String message, Function0<Unit> callback,
                              Function1<? super String, Unit> onError);

    void showExitDialog(Context context, Function0<Unit> onExit, Function0<Unit> callback);

    void showPolicyPage(Activity activity);

    void showPrivacyDialog(Activity activity, Function0<Unit> callback,
                           Function1<? super String, Unit> onDisagree);

    void initialize();

    void clearSession();

    boolean isPrivacyAgreed();

    boolean isPolicyConfirmed();

    boolean isInitialized();

    // The signed-in account's token, client id and account id; none while no account is signed in.
    default String getAccessToken(Context context, String scope) {
        // Returns null for any context and scope unless an implementation overrides it; the same
        // holds for the next two defaults.
        return null;
    }

    default String getClientId() {
        return null;
    }

    default String getAccountId() {
        return null;
    }

    final class Locator {
        public static final Locator instance = new Locator();

        // Looks up the registered implementation; throws when none is registered.
        public PrivacyDialogController getInstance() {
            Lock lock = app.platform.core.ConnectivityListener.Registry.getLock();
            // As in the other locators, the registry lock covers only the map read, and a
            // wrong-typed entry counts as absent.
            lock.lock();
            PrivacyDialogController provider;
            try {
                Object service = app.platform.core.ConnectivityListener.Registry.getServices().get(PrivacyDialogController.class);
                provider = service instanceof PrivacyDialogController ? (PrivacyDialogController) service : null;
            } finally {
                lock.unlock();
            }
            if (provider == null) {
                String name = PrivacyDialogController.class.getName();
                // This is thrown outside the lock, and PrivacyApi.getDialogController passes it
                // straight to its caller.
                throw new app.platform.core.ConnectivityListener.Registry(name);
            }
            return provider;
        }
    }
}
