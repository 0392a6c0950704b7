/*
 * Holds the process-wide bridge. Companion.init creates one static instance on the main thread,
 * carrying the AppConfig plus a WebSessionHelper and a WebBridgeManager built in the constructor.
 * Other code reaches the config through Companion.getAppConfig and the instance through
 * requireInstance, and both throw IllegalArgumentException until init has run. The instance
 * getters forward to the stored config.
 */
package app.webbridge;

import android.os.Looper;

import app.config.BytesHelper;
import app.webbridge.core.events.Logger;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebBridge {
    /**
     * Written only through setInstance, which init calls. Assigning this field directly skips
     * init's main-thread check and its registry reset.
     */
    public static WebBridge instance;
    public static final Companion Companion;

    public WebSessionHelper session;
    public AppConfig config;
    public WebBridgeManager manager;

    static {
        BytesHelper.concat(new byte[]{}, new byte[]{});
        Companion = new Companion(null);
    }

    /**
     * Each bridge builds its own session helper and manager. The marker constructor below ignores
     * its marker and delegates here.
     */
    public WebBridge(AppConfig config) {
        this.config = config;
        this.session = new WebSessionHelper();
        this.manager = new WebBridgeManager();
    }

    public WebBridge(AppConfig config, DefaultConstructorMarker marker) {
        this(config);
    }

    public static final WebBridge getInstance() {
        return instance;
    }

    public static final void setInstance(WebBridge instance) {
        WebBridge.instance = instance;
    }

    /**
     * Static accessor that Companion uses to read the config field; a null bridge throws
     * NullPointerException.
     */
    public static final AppConfig getConfig(WebBridge bridge) {
        return bridge.config;
    }

    public final WebSessionHelper getSession() {
        WebSessionHelper session = this.session;
        // The constructor always sets this field, so this throw is reached only if the field was
        // later set to null.
        if (session == null) {
            throw new IllegalArgumentException(Unit.INSTANCE.toString());
        } else {
            return session;
        }
    }

    public final WebBridgeManager getManager() {
        WebBridgeManager manager = this.manager;
        if (manager == null) {
            throw new IllegalArgumentException(Unit.INSTANCE.toString());
        } else {
            return manager;
        }
    }

    // The bridge's settings as its callers read them.
    public final String getPublicKey() {
        return config.getPublicKey();
    }

    public final String getWechatAppId() {
        return config.getAppId();
    }

    public final String getToken() {
        return config.getToken();
    }

    /**
     * Returns the config's device id; the session helper is not consulted.
     */
    public final String getSessionId() {
        return config.getDeviceId();
    }

    /**
     * Checks config for null first, unlike the other getters, so it returns false instead of
     * throwing when no config is set.
     */
    public final boolean isReady() {
        return config != null && config.isEnabled();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final AppConfig getAppConfig() {
            // Both the instance and its config must be non-null; otherwise this throws instead of
            // returning null.
            if (WebBridge.getInstance() != null && WebBridge.getConfig(WebBridge.getInstance()) != null) {
                AppConfig config = WebBridge.getConfig(WebBridge.getInstance());
                return config;
            } else {
                throw new IllegalArgumentException(BytesHelper.concat(new byte[]{}, new byte[]{}).toString());
            }
        }

        /**
         * Forwards to requireInstance, so it never returns null.
         */
        public final WebBridge getInstance() {
            return requireInstance();
        }

        public final WebBridge requireInstance() {
            if (WebBridge.getInstance() == null) {
                throw new IllegalArgumentException(Unit.INSTANCE.toString());
            } else {
                WebBridge bridge = WebBridge.getInstance();
                return bridge;
            }
        }

        public final void init(AppConfig config) {
            // init must run on the main thread. A thread without a Looper has a null myLooper,
            // which never equals the main looper, so it throws too.
            if (!Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
                throw new RuntimeException(BytesHelper.concat(new byte[]{}, new byte[]{}));
            } else {
                Logger.logInfo(BytesHelper.concat(new byte[]{}, new byte[]{}),
                        BytesHelper.concat(new byte[]{}, new byte[]{}));
                // Only the first call creates the bridge. Later calls keep the existing instance,
                // ignore the new config, and still run the reset and release below.
                if (WebBridge.getInstance() == null) {
                    WebBridge.setInstance(new WebBridge(config, null));
                }
                // The registry is reset and then released on every successful init call, in this
                // order.
                ServiceRegistry.INSTANCE.reset();
                ServiceRegistry.INSTANCE.release();
                Logger.logInfo(BytesHelper.concat(new byte[]{}, new byte[]{}),
                        BytesHelper.concat(new byte[]{}, new byte[]{}));
            }
        }
    }
}
