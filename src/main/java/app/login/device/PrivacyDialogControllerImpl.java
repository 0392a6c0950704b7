/*
 * Consent state lives in one private preferences file: the policy version agreed to, a confirmed
 * flag and a saved option. requestConsent compares the stored version with the current one and
 * then runs the callback, shows the agree/disagree dialog on an Activity, or reports disagreement.
 * Agreeing in the dialog stores the version. The first context passed in is cached as the
 * application context and reused by calls that pass none. The session id, the initialized flag and
 * the registered screens are kept only in memory, guarded by the instance's lock.
 */
package app.login.device;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.core.AppFacade;
import app.login.core.PrivacyDialogController;

import com.melrodex.sxbj.R;

/**
 * The privacy consent: the dialog that asks for it, the answer stored (for the current policy version), the policy
 * page, and the screens registered once consent is given.
 */
public final class PrivacyDialogControllerImpl implements PrivacyDialogController {

    /**
     * The single shared instance; its fields are instance state, so any other instance would keep
     * its own session id and registrations.
     */
    public static final PrivacyDialogControllerImpl INSTANCE = new PrivacyDialogControllerImpl();

    public static final String PREFS_NAME = "privacy";
    public static final String KEY_AGREED_VERSION = "agreed_version";
    public static final String KEY_POLICY_CONFIRMED = "policy_confirmed";
    public static final String KEY_OPTION = "option";
    public static final int PERMISSION_REQUEST_CODE = 1001;

    /**
     * LinkedHashSet keeps registration order and drops repeats; it is touched only inside
     * synchronized methods.
     */
    public final Set<Class<? extends Activity>> registeredActivities = new LinkedHashSet<>();
    /**
     * The last application context seen; it stays null until a call passes a context.
     */
    public Context context;
    public String sessionId;
    public boolean initialized;

    /**
     * Caches the application context rather than the given one, so an Activity passed in is not
     * retained. With null it returns the cached context, or else AppFacade's. getPolicyVersion and
     * isPrivacyAgreed pass null, so they rely on an earlier call or on AppFacade having a context.
     */
    public Context appContext(Context given) {
        if (given != null) {
            context = given.getApplicationContext();
        }
        return context != null ? context : AppFacade.getAppContext();
    }

    public SharedPreferences prefs(Context given) {
        return appContext(given).getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void setAgreed(Context given) {
        // Stores the current policy version string rather than a boolean, so raising the version
        // resource makes isPrivacyAgreed false again and consent is asked anew.
        prefs(given).edit().putString(KEY_AGREED_VERSION, getPolicyVersion()).apply();
    }

    @Override
    public void confirmConsent(Context context, Function0<Unit> onConfirm, Function0<Unit> callback) {
        // The agreed version and the confirmed flag are written by two separate applies. onConfirm
        // then runs before callback, and a null function is skipped.
        setAgreed(context);
        prefs(context).edit().putBoolean(KEY_POLICY_CONFIRMED, true).apply();
        if (onConfirm != null) {
            onConfirm.invoke();
        }
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public String getOption(Context context, String key) {
        // Reads any key of the privacy file, null when unset; the value from saveOption sits under
        // KEY_OPTION.
        return prefs(context).getString(key, null);
    }

    @Override
    public String getPolicyUrl() {
        return appContext(null).getString(R.string.privacy_policy_url);
    }

    @Override
    public String getPolicyVersion() {
        return appContext(null).getString(R.string.privacy_policy_version);
    }

    @Override
    public synchronized String getSessionId() {
        // The id is made lazily and reused until clearSession nulls it; the next call after that
        // makes a new UUID.
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString();
        }
        return sessionId;
    }

    @Override
    public synchronized void registerActivity(Class<? extends Activity> activityClass) {
        if (activityClass != null) {
            registeredActivities.add(activityClass);
        }
    }

    public synchronized boolean isRegistered(Class<? extends Activity> activityClass) {
        return registeredActivities.contains(activityClass);
    }

    // Runs the callback when consent is given; otherwise asks for it on an Activity, else counts as declined.
    @Override
    public void requestConsent(Context context, Function0<Unit> callback, Function0<Unit> onDisagree) {
        // Called for its caching effect, so isPrivacyAgreed, which passes null, reads the file
        // through this context.
        appContext(context);
        if (isPrivacyAgreed()) {
            if (callback != null) {
                callback.invoke();
            }
        } else if (context instanceof Activity) {
            // The reason string from the dialog is dropped here, because onDisagree takes no
            // argument.
            showPrivacyDialog((Activity) context, callback, reason -> {
                if (onDisagree != null) {
                    onDisagree.invoke();
                }
                return Unit.INSTANCE;
            });
        } else if (onDisagree != null) {
            onDisagree.invoke();
        }
    }

    // Runs onGranted when the permission is held; otherwise asks for it and hands the request code to callback.
    @Override
    public void requestPermission(Activity activity, String permission, Function0<Unit> onGranted,
                                  Function1<? super Integer, Unit> callback) {
        // If the permission is missing, the system request is started and the callback receives
        // code 1001 at once, before the user answers. The answer itself arrives later through the
        // Activity's permission-result callback.
        if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            if (onGranted != null) {
                onGranted.invoke();
            }
        } else {
            activity.requestPermissions(new String[]{permission}, PERMISSION_REQUEST_CODE);
            if (callback != null) {
                callback.invoke(PERMISSION_REQUEST_CODE);
            }
        }
    }

    @Override
    public void saveOption(Context context, String option) {
        prefs(context).edit().putString(KEY_OPTION, option).apply();
    }

    @Override
    public void showDialogWithResult(Activity activity, String message, Function0<Unit> callback,
                                     Function1<? super String, Unit> onError) {
        // The dialog cannot be cancelled, so one button must be tapped: OK runs callback, and
        // Cancel passes the shown message itself to onError.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (callback != null) {
                        callback.invoke();
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (onError != null) {
                        onError.invoke(message);
                    }
                })
                .show();
    }

    @Override
    public void showExitDialog(Context context, Function0<Unit> onExit, Function0<Unit> callback) {
        // Not cancellable: the exit button runs onExit, and the back button runs callback.
        new AlertDialog.Builder(context)
                .setMessage(R.string.privacy_exit_message)
                .setCancelable(false)
                .setPositiveButton(R.string.privacy_exit, (dialog, which) -> {
                    if (onExit != null) {
                        onExit.invoke();
                    }
                })
                .setNegativeButton(R.string.privacy_back, (dialog, which) -> {
                    if (callback != null) {
                        callback.invoke();
                    }
                })
                .show();
    }

    @Override
    public void showPolicyPage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getPolicyUrl()));
        // When no app can open the URL, startActivity throws and the exception is swallowed, so
        // the tap shows nothing.
        try {
            activity.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    // Agree stores the consent and runs callback; disagree hands the reason to onDisagree.
    @Override
    public void showPrivacyDialog(Activity activity, Function0<Unit> callback,
                                  Function1<? super String, Unit> onDisagree) {
        // Caches the application context before any button can call setAgreed.
        appContext(activity);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.privacy_title)
                .setMessage(R.string.privacy_message)
                .setCancelable(false)
                .setPositiveButton(R.string.privacy_agree, (dialog, which) -> {
                    // Agreeing stores only the version, not KEY_POLICY_CONFIRMED, so
                    // isPolicyConfirmed stays false until confirmConsent runs.
                    setAgreed(activity);
                    if (callback != null) {
                        callback.invoke();
                    }
                })
                .setNegativeButton(R.string.privacy_disagree, (dialog, which) -> {
                    if (onDisagree != null) {
                        // The reason handed over is the localized label of the disagree button.
                        onDisagree.invoke(activity.getString(R.string.privacy_disagree));
                    }
                })
                .setNeutralButton(R.string.privacy_read_policy, (dialog, which) -> {
                    // The page opens over the screen; the question is asked again behind it.
                    showPolicyPage(activity);
                    showPrivacyDialog(activity, callback, onDisagree);
                })
                .show();
    }

    @Override
    public synchronized void initialize() {
        // This only sets the flag, and within this class only isInitialized reads it.
        initialized = true;
    }

    @Override
    public synchronized void clearSession() {
        sessionId = null;
    }

    // Consent counts for the policy version it was given to.
    @Override
    public boolean isPrivacyAgreed() {
        // If the stored version is "2" and the resource says "3", this returns false. A missing
        // value gives null, and equals(null) is false.
        return getPolicyVersion().equals(prefs(null).getString(KEY_AGREED_VERSION, null));
    }

    @Override
    public boolean isPolicyConfirmed() {
        // Returns false until confirmConsent has stored true.
        return prefs(null).getBoolean(KEY_POLICY_CONFIRMED, false);
    }

    @Override
    public synchronized boolean isInitialized() {
        return initialized;
    }
}
