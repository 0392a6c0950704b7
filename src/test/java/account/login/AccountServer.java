/*
 * Test support shared by the account tests. start() launches a MockWebServer and swaps in a proxy
 * for the registered AppInfoProvider, so getHostName returns the server's URL while every other
 * method still reaches the real provider. await() pumps the main looper until a condition holds,
 * and Listener records a LoginListener's success or failure for await to poll.
 */
package account.login;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

import app.login.core.AppInfoProvider;
import app.platform.core.ConnectivityListener;
import okhttp3.mockwebserver.MockWebServer;
import sdk.account.lib.core.model.AccountRecord;
import sdk.login.callback.LoginListener;

/** Test support: the account server on loopback, reached through the host setting the app reads. */
final class AccountServer {
    private AccountServer() {
    }

    /** Starts a local server and points AppInfoProvider.getHostName (the account host) at it. */
    static MockWebServer start() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        String host = server.url("/").toString();
        // The real provider is captured before the swap, so the proxy forwards to it rather than
        // to itself.
        AppInfoProvider app = AppInfoProvider.locator.getInstance();
        Object provider = Proxy.newProxyInstance(AppInfoProvider.class.getClassLoader(),
                new Class<?>[]{AppInfoProvider.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getHostName")) {
                        return host;
                    }
                    try {
                        return method.invoke(app, args);
                    } catch (InvocationTargetException e) {
                        // Unwrapping the InvocationTargetException makes the proxy throw exactly
                        // what the real provider threw.
                        throw e.getCause();
                    }
                });
        ConnectivityListener.services.put(AppInfoProvider.class, provider);
        return server;
    }

    /** Runs the main looper until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // The ten-second limit fails the test with an AssertionError instead of hanging when no
        // callback comes; each pass idles the looper, then sleeps 10 ms so background threads can
        // progress.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** A LoginListener that keeps what it was told. */
    static final class Listener implements LoginListener {
        AccountRecord account;
        Integer failedCode;

        boolean done() {
            return account != null || failedCode != null;
        }

        @Override
        public void onPrePrepare(int loginType) {
        }

        @Override
        public void onPrepareFinish() {
        }

        @Override
        public void onPreLogin(int loginType) {
        }

        @Override
        public void onLoginSuccess(AccountRecord result) {
            account = result;
        }

        @Override
        public void onLoginFailed(int code, String msg) {
            failedCode = code;
        }
    }
}
