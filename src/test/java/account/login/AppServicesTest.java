/*
 * Robolectric tests of the services the app registers for its lookups and of the privacy consent
 * flow built on PrivacyDialogController. setUp clears the consent preferences so every test starts
 * without stored consent. Dialog tests idle the main looper before reading the latest AlertDialog
 * and after each button click, so posted dialog and activity work has run before the checks.
 * Further tests cover the chat launcher, the web bridge's config and its state hooks.
 */
package account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import account.login.bridge.web.LoginSdkBridge;
import account.login.bridge.web.SdkConfigImpl;
import app.config.AppInfoImpl;
import app.core.common.config.rating.AppConfigDefault;
import app.login.core.AppInfoProvider;
import app.login.core.ConfigProvider;
import app.login.core.IdentifierProvider;
import app.login.core.IntentLauncher;
import app.login.core.PrivacyDialogController;
import app.login.core.SdkStateHooks;
import app.login.device.DefaultChatLauncher;
import app.login.device.PrivacyDialogControllerImpl;
import app.platform.core.ConnectivityListener;
import com.brilaria.lazyprofit.activity.RefundH5Activity;
import app.webbridge.WebBridge;
import chatgpt.EntryActivity;
import chatgpt.MainChatActivity;

@RunWith(RobolectricTestRunner.class)
public class AppServicesTest {
    private Application app;
    private PrivacyDialogController privacy;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        privacy = PrivacyDialogController.locator.getInstance();
        // commit() rather than apply() writes synchronously, so the cleared state is in place
        // before the test body runs.
        app.getSharedPreferences(PrivacyDialogControllerImpl.PREFS_NAME, Context.MODE_PRIVATE).edit().clear().commit();
    }

    @Test
    public void theAppRegistersEachServiceItsLookupsAnswer() {
        assertSame(AppInfoImpl.INSTANCE, AppInfoProvider.locator.getInstance());
        assertSame(AppConfigDefault.INSTANCE, IdentifierProvider.locator.getInstance());
        assertSame(DefaultChatLauncher.INSTANCE, IntentLauncher.locator.getInstance());
        assertSame(LoginSdkBridge.INSTANCE, SdkStateHooks.locator.getInstance());
        assertSame(PrivacyDialogControllerImpl.INSTANCE, privacy);
        // ConfigProvider has no registration, so its lookup must throw
        // ConnectivityListener.Registry carrying the interface's class name as message.
        try {
            ConfigProvider.locator.getInstance();
            fail();
        } catch (ConnectivityListener.Registry expected) {
            assertEquals(ConfigProvider.class.getName(), expected.getMessage());
        }
    }

    private AlertDialog latestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void theLauncherAsksForConsentThenOpensTheChatScreen() {
        Activity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        // Launching EntryActivity shows the consent dialog; clicking its positive button both
        // stores consent and leads on to the chat screen.
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(privacy.isPrivacyAgreed());
        assertTrue(PrivacyDialogControllerImpl.INSTANCE.isRegistered(EntryActivity.class));
        Intent chat = shadowOf(entry).getNextStartedActivity();
        assertEquals(MainChatActivity.class.getName(), chat.getComponent().getClassName());
    }

    @Test
    public void declinedConsentIsNotStoredAndReadingThePolicyAsksAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] declined = new String[1];
        privacy.showPrivacyDialog(activity, () -> null, reason -> {
            declined[0] = reason;
            return null;
        });
        AlertDialog first = latestDialog();
        // The neutral button opens the policy through an ACTION_VIEW intent and then shows a new
        // consent dialog, checked as a different, showing instance.
        first.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        AlertDialog again = latestDialog();
        assertTrue(again != first && again.isShowing());
        again.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The decline lambda receives the privacy_disagree string as its reason, and no consent is
        // stored.
        assertEquals(activity.getString(com.melrodex.sxbj.R.string.privacy_disagree), declined[0]);
        assertFalse(privacy.isPrivacyAgreed());
    }

    @Test
    public void consentCountsOnlyForThePolicyVersionItWasGivenTo() {
        privacy.confirmConsent(app, () -> null, () -> null);
        assertTrue(privacy.isPrivacyAgreed() && privacy.isPolicyConfirmed());
        // Consent given through confirmConsent is tied to a policy version; overwriting
        // KEY_AGREED_VERSION with another value makes isPrivacyAgreed false again.
        app.getSharedPreferences(PrivacyDialogControllerImpl.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(PrivacyDialogControllerImpl.KEY_AGREED_VERSION, "0").commit();
        assertFalse(privacy.isPrivacyAgreed());
        boolean[] declined = new boolean[1];
        // With the stored consent no longer valid, requestConsent must call its second lambda,
        // which the test reads as a decline.
        privacy.requestConsent(app, () -> null, () -> {
            declined[0] = true;
            return null;
        });
        assertTrue(declined[0]);
    }

    @Test
    public void theChatScreenOpensThroughTheRegisteredLauncher() {
        // The launcher passes the intent to the lambda before starting it, so the extra set there
        // arrives on the started intent.
        IntentLauncher.locator.getInstance().launch(app, intent -> {
            intent.putExtra("from", "test");
            return null;
        });
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(MainChatActivity.class.getName(), chat.getComponent().getClassName());
        assertTrue((chat.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("test", chat.getStringExtra("from"));
        // Building MainChatActivity from the launched intent checks that the screen can start with
        // it.
        Robolectric.buildActivity(MainChatActivity.class, chat).setup();
    }

    @Test
    public void theWebBridgeGetsTheAppsConfigAndItsStateHooks() {
        assertTrue(WebBridge.Companion.getAppConfig() instanceof SdkConfigImpl);
        // The config's getLanguage is expected to equal the provider's app key for this app.
        assertEquals(AppInfoProvider.locator.getInstance().getAppKey(app),
                WebBridge.Companion.getAppConfig().getLanguage());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkStateHooks hooks = SdkStateHooks.locator.getInstance();
        // onInitialize and onReset must not fail; onPause given an activity must start
        // RefundH5Activity from it.
        hooks.onInitialize();
        hooks.onReset();
        hooks.onPause(activity);
        assertEquals(RefundH5Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
