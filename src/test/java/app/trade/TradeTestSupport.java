package app.trade;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.webbridge.AppConfig;
import app.webbridge.WebBridge;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The host's part of the trade tests: the bridge configuration a test hands in, and waiting for the app's threads. */
final class TradeTestSupport {
    /** Calls made on the handed-in configuration, by method name. */
    static final List<String> configCalls = new ArrayList<>();

    /** Installs a web bridge whose configuration answers the given values (other getters: null, false). */
    static AppConfig installConfig(Map<String, Object> values) {
        if (!installed) {
            previous = WebBridge.getInstance();
            installed = true;
        }
        configCalls.clear();
        Map<String, Object> answers = new HashMap<>(values);
        AppConfig config = (AppConfig) Proxy.newProxyInstance(AppConfig.class.getClassLoader(), new Class<?>[]{AppConfig.class},
                (proxy, method, args) -> {
                    configCalls.add(method.getName());
                    if (answers.containsKey(method.getName())) {
                        return answers.get(method.getName());
                    }
                    Class<?> type = method.getReturnType();
                    return type == boolean.class ? Boolean.FALSE : type == int.class ? 0 : null;
                });
        WebBridge.setInstance(new WebBridge(config));
        return config;
    }

    private static WebBridge previous;
    private static boolean installed;

    /** Puts back the bridge the app had before the test. */
    static void restoreBridge() {
        if (installed) {
            WebBridge.setInstance(previous);
            installed = false;
        }
    }

    static Map<String, Object> readyConfig() {
        Map<String, Object> values = new HashMap<>();
        values.put("isEnabled", true);
        values.put("isVerbose", true);
        values.put("getToken", "tok");
        values.put("getDeviceId", "session-1");
        values.put("getPublicKey", "");
        return values;
    }

    /** Runs the main looper, 50 ms of its clock at a time, until the condition holds (at most 10 s of real time). */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
