/*
 * Robolectric tests of the account queries and actions when no account is stored, with the local
 * account server started only to count requests. The queries must all answer null or false, and
 * loadAccount and fetchToken must call their second, failure lambda without any request.
 */
package account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.login.bridge.AccountLogin;
import app.accounts.AccountHelper;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class AccountStoreTest {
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
    public void withNoStoredAccountTheQueriesAnswerNothing() {
        assertNull(AccountHelper.queryAccount(app));
        assertFalse(AccountHelper.hasAccount(app));
        assertFalse(AccountLogin.INSTANCE.hasAccountInfo());
        assertFalse(AccountLogin.INSTANCE.hasValidAccount());
        assertNull(AccountLogin.INSTANCE.getConfigEntry());
        assertNull(AccountLogin.INSTANCE.buildSignedUrl(app, "https://example.invalid/page"));
    }

    @Test
    public void logoutAndCredentialResetFailWithoutAStoredAccount() throws Exception {
        // Both slots are checked right after the two calls, so each failure lambda must run before
        // its call returns.
        boolean[] failed = new boolean[2];
        AccountLogin.INSTANCE.loadAccount(app, () -> null, () -> {
            failed[0] = true;
            return null;
        });
        AccountLogin.INSTANCE.fetchToken(app, () -> null, () -> {
            failed[1] = true;
            return null;
        });
        assertTrue(failed[0] && failed[1]);
        // A zero request count shows the failures were decided locally.
        assertEquals(0, server.getRequestCount());
    }

}
