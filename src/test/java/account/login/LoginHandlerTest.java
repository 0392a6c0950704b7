/*
 * Robolectric tests of LoginHandler.Factory and the login handlers it creates, each with a local
 * account server and a started activity. enableAllTypes restarts the SDK with a proxy of the app's
 * LoginParams whose getCodes lists every type, so any handler can be built; login() then runs one
 * handler with one credential value and waits on an AccountServer.Listener. Without that restart,
 * types 9 and 11 are still allowed while 3 is rejected with an ApiException.
 */
package account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;

import account.login.bridge.AccountLogin;
import sdk.login.callback.AbstractLoginHandler;
import account.login.ui.DirectLoginHandler;
import account.login.ui.LoginBundleAction;
import account.login.ui.QueuedLoginAction;
import account.login.ui.RefreshTokenAction;
import account.login.ui.SessionLogin;
import account.login.ui.TokenLogin;
import account.login.ui.VerifyTokenLogin;
import okhttp3.mockwebserver.MockWebServer;
import sdk.login.callback.LoginHandler;
import sdk.login.callback.LoginParams;
import sp.account.sdk.SdkManager;
import sp.is9.eu.eu.error.ApiException;

@RunWith(RobolectricTestRunner.class)
public class LoginHandlerTest {
    private MockWebServer server;
    private Application app;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = AccountServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    // The SDK configured by the app, with every login type enabled (a caller's own settings).
    private void enableAllTypes() {
        // This local is the app's own LoginParams; this.app below is still the Application field.
        LoginParams app = AccountLogin.wxAccountCallback;
        // Every method except getCodes is forwarded to the app's settings, so only the list of
        // enabled types changes.
        LoginParams all = (LoginParams) Proxy.newProxyInstance(LoginParams.class.getClassLoader(),
                new Class<?>[]{LoginParams.class}, (proxy, method, args) -> method.getName().equals("getCodes")
                        ? new int[]{3, 7, 8, 9, 11, 12, 14, 15} : method.invoke(app, args));
        SdkManager.getInstance(this.app).setSettings(all).setHandler(AccountLogin.wxApiCallback).start();
    }

    private AccountServer.Listener login(int type, String value) throws Exception {
        // Type 11 is created with the application context and every other type with the activity,
        // matching how each handler is built in these tests.
        LoginHandler handler = LoginHandler.Factory.create(type == 11 ? app : activity, type);
        Bundle bundle = new Bundle();
        bundle.putString("", value);
        AccountServer.Listener listener = new AccountServer.Listener();
        handler.handle(bundle, listener);
        AccountServer.await(listener::done);
        return listener;
    }

    // Each login type gets its handler. (The account server itself cannot be reached in this build: the request
    // pipeline's charset name and the connectivity service name are hidden strings, here empty.)
    @Test
    public void eachLoginTypeGetsItsHandler() throws Exception {
        enableAllTypes();
        Map<Integer, Class<?>> handlers = new LinkedHashMap<>();
        handlers.put(9, VerifyTokenLogin.class);
        handlers.put(11, QueuedLoginAction.class);
        handlers.put(15, DirectLoginHandler.class);
        handlers.put(3, LoginBundleAction.class);
        handlers.put(14, SessionLogin.class);
        handlers.put(12, RefreshTokenAction.class);
        handlers.put(7, TokenLogin.class);
        handlers.put(8, account.login.ui.AccountLogin.class);
        for (Map.Entry<Integer, Class<?>> entry : handlers.entrySet()) {
            int type = entry.getKey();
            // Besides the class, each handler must carry its own type in loginType, read through
            // AbstractLoginHandler.
            LoginHandler handler = LoginHandler.Factory.create(type == 11 ? app : activity, type);
            assertEquals(entry.getValue(), handler.getClass());
            assertEquals(type, ((AbstractLoginHandler) handler).loginType);
        }
    }

    // A missing credential ends in each handler's own error callback, without a request.
    @Test
    public void aMissingCredentialReachesTheHandlersErrorCallback() throws Exception {
        enableAllTypes();
        // Each pair is a login type and the failure code its handler reports for an empty
        // credential: -1 for 15, -101 for 14 and for 12.
        int[][] expected = {{15, -1}, {14, -101}, {12, -101}};
        for (int[] pair : expected) {
            AccountServer.Listener listener = login(pair[0], "");
            assertNull(listener.account);
            assertEquals("type " + pair[0], Integer.valueOf(pair[1]), listener.failedCode);
        }
        // The request count is checked once after all three logins, so none of them may have
        // reached the server.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void theAppEnablesOnlyItsOwnLoginTypes() throws Exception {
        // Unlike the tests above, this one does not widen the enabled types first.
        assertNotNull(LoginHandler.Factory.create(activity, 9));
        assertNotNull(LoginHandler.Factory.create(app, 11));
        try {
            LoginHandler.Factory.create(activity, 3);
            fail();
        } catch (ApiException expected) {
        }
    }

}
