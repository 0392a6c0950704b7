/*
 * Robolectric tests of how the app starts the account SDK and how the SDK's error handler reacts
 * to server answers. The first test reads the started SDK's settings, handler and enabled login
 * codes. The others push an error-coded body through SettingsParser, which must throw, then idle
 * the main looper and check which screen or toast followed.
 */
package account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import account.login.bridge.AccountLogin;
import app.events.SdkHelper;
import chatgpt.DetailActivity;
import okhttp3.mockwebserver.MockWebServer;
import sp.is9.eu.net.ResponseException;
import sp.sdk.api.account.network.SettingsParser;
import sp.account.sdk.SdkManager;

@RunWith(RobolectricTestRunner.class)
public class AccountSdkTest {
    private MockWebServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = AccountServer.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void theAppStartsTheAccountSdkWithItsSettingsAndErrorHandler() {
        // Nothing in this class starts the SDK, so it must already be running when the test
        // begins.
        assertTrue(SdkManager.isStarted());
        assertSame(AccountLogin.wxAccountCallback, SdkManager.getSettings());
        assertSame(AccountLogin.wxApiCallback, SdkManager.getHandler());
        assertTrue(SdkHelper.containsCode(9) && SdkHelper.containsCode(8) && SdkHelper.containsCode(11));
        assertFalse(SdkHelper.containsCode(3));
        // The settings' service URL is the account host the app reads.
        assertEquals(server.url("/").toString(), SdkManager.getSettings().getSecret());
    }

    // A server answer with an error code, as the request pipeline's parsers read it.
    private void serverAnswers(String answer) {
        try {
            new SettingsParser(app, 9).parseResponse(true, answer);
            fail();
        } catch (ResponseException expected) {
        }
        // Idling the main looper runs any work the handler posted there; without it the checks
        // below could see nothing yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anExpiredSessionAnswerOpensTheDetailScreen() {
        serverAnswers("{\"\":40012}");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void aClientErrorAnswerIsToastedAndOthersOpenNothing() {
        serverAnswers("{\"\":-4114}");
        assertEquals("-4114", ShadowToast.getTextOfLatestToast());
        // The second answer must neither start a screen nor add a toast: the toast count stays at
        // the one shown for -4114.
        serverAnswers("{\"\":40001}");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
