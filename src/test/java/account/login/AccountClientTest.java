/*
 * Robolectric tests of the account client and its response parsing, each run against a fresh local
 * account server from AccountServer. One test checks that every login entry point rejects an empty
 * or null credential through onError with a single code and sends no request. Another feeds the
 * login parser empty, malformed and error-coded bodies and checks each ApiException code before
 * parsing a good body. The last checks that a converted login record takes its session fields from
 * the SessionStore state.
 */
package account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import account.login.ui.AccountClient;
import okhttp3.mockwebserver.MockWebServer;
import sdk.account.core.auth.session.impl.JsonResponseParser;
import sdk.account.core.auth.session.impl.LoginResponseBuilder;
import sdk.account.lib.core.model.AccountRecord;
import sp.is9.eu.net.ApiException;
import sp.is9.eu.request.core.RequestCallback;
import sp.sdk.api.account.network.SessionStore;

@RunWith(RobolectricTestRunner.class)
public class AccountClientTest {
    private MockWebServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Starting the server also points the app's account host at it, so any request a test
        // causes is counted by getRequestCount.
        server = AccountServer.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** A callback that keeps the outcome of one call. */
    static final class Outcome<T> implements RequestCallback<T> {
        /**
         * done is set by either outcome, so a caller can tell a finished call from one that never
         * called back.
         */
        boolean done;
        T result;
        Integer errorCode;

        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(T value) {
            result = value;
            done = true;
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onError(int code, String reason) {
            errorCode = code;
            done = true;
        }
    }

    @Test
    public void anEmptyCredentialFailsWithoutARequest() throws Exception {
        AccountClient client = new AccountClient(app);
        Outcome<AccountRecord> token = new Outcome<>();
        Outcome<AccountRecord> user = new Outcome<>();
        Outcome<AccountRecord> phone = new Outcome<>();
        Outcome<AccountRecord> third = new Outcome<>();
        client.verifyToken("", 9, token);
        client.loginWithAccount(null, "pwd", user);
        client.loginWithPhone("", "pwd", phone);
        client.loginWithThirdParty(null, "extra", third);
        for (Outcome<AccountRecord> outcome : List.of(token, user, phone, third)) {
            assertEquals(Integer.valueOf(-4113), outcome.errorCode);
        }
        // Zero requests shows the empty credentials were rejected before anything reached the
        // network.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void theLoginParserRejectsEmptyBadAndErrorAnswers() throws Exception {
        JsonResponseParser parser = new JsonResponseParser(app, 9);
        String[] answers = {"", "not json", "{\"\":40005}"};
        // codes lines up with answers by index: both unparsable bodies give -4115, while the
        // error-coded body gives its own value 40005 back as the exception code.
        int[] codes = {-4115, -4115, 40005};
        for (int i = 0; i < answers.length; i++) {
            try {
                parser.parseResponse(true, answers[i]);
                fail(answers[i]);
            } catch (ApiException e) {
                assertEquals(codes[i], e.getCode());
            }
        }
        assertEquals("u1", parser.parseResponse(true, "{\"data\":{\"userId\":\"u1\"}}").userId);
    }

    @Test
    public void theLoginResponseTakesTheSessionTheServerSet() throws Exception {
        SessionStore.getInstance().update(Collections.singletonMap("", "app-key"), "session", "token");
        AccountRecord record = new LoginResponseBuilder(app).convert("{}");
        assertEquals("app-key", record.extraData);
        assertEquals("session", record.key);
        assertEquals("token", record.extraData2);
        // After the store is cleared the token field comes back null, showing that convert reads
        // the store at each call.
        SessionStore.getInstance().clear();
        assertNull(new LoginResponseBuilder(app).convert("{}").extraData2);
    }
}
