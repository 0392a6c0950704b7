package com.chaos.engine.js;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.chaos.engine.js.bridge.JsBridgeMode;
import com.chaos.engine.js.builder.JSBuilder;
import com.chaos.library.ChaosBridge;
import com.chaos.library.NativeToEngineQueue;
import com.chaos.library.NetworkListener;
import com.chaos.library.NetworkMonitor;
import com.chaos.library.NotifyMessage;
import com.chaos.library.PluginManager;
import com.chaos.library.builder.ChaosBuilder;
import com.chaos.library.engine.ChaosEngine;

import java.security.SecureRandom;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

import app.config.BytesHelper;

import app.util2.PermissionUtil;

/**
 * Runs a ChaosEngine on an Android WebView. init takes the WebView from a JSBuilder, enables
 * JavaScript, installs chrome and page clients, creates a NativeToEngineQueue with JsBridgeMode,
 * hands that queue to the PluginManager, and exposes a JsInterface that wraps a new ChaosBridge.
 * Page calls reach the bridge either through JsInterface.exec or through handleJsCall, and native
 * notifications go back through the queue. loadedUrls makes sure the page script is injected once
 * per page URL. Several methods read builder, so init must run before them.
 */
public class JsEngine extends ChaosEngine {
    public final String tagPrefix;
    public WebView webView;
    public JSBuilder builder;
    public NativeToEngineQueue nativeQueue;
    public ChaosBridge bridge;
    /**
     * Keys are page URLs cut at the separator used in injectOnPageLoad; a true value means the
     * script has already been injected for that page.
     */
    public HashMap<String, Boolean> loadedUrls;
    /**
     * Holds the last id handed out by generateRandomId in answer to an init call.
     */
    public int randomId;
    public NetworkMonitor networkMonitor;
    public final String execPrefix;
    public final String initPrefix;
    /**
     * Millisecond time of the last clearCache run that got past the throttle; the starting value
     * of 0 lets the first call through.
     */
    public long lastCacheClearTime;
    
    public JsEngine() {
        this.tagPrefix = BytesHelper.concat(new byte[]{}, new byte[]{});
        this.bridge = null;
        this.loadedUrls = new HashMap<String, Boolean>();
        this.execPrefix = BytesHelper.concat(new byte[]{}, new byte[]{});
        this.initPrefix = BytesHelper.concat(new byte[]{}, new byte[]{});
        this.lastCacheClearTime = 0L;
        this.networkMonitor = new NetworkMonitor();
    }
    
    /**
     * Static accessors that return null before init and, for the WebView, after destroy.
     */
    public static NativeToEngineQueue getNativeQueue(final JsEngine engine) {
        return engine.nativeQueue;
    }
    
    public static WebView getWebView(final JsEngine engine) {
        return engine.webView;
    }
    
    public final void initWebSettings() {
        try {
            if (this.webView == null) {
                return;
            }
            final WebSettings settings = this.webView.getSettings();
            // JavaScript must be on for the injected script and the bridge calls to run; any
            // exception from the settings is ignored.
            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
        }
        catch (Exception ignored) {}
    }
    
    public Activity getActivity() {
        return this.builder.getActivity();
    }
    
    /**
     * Handles a call from the page: a value with the exec prefix carries a JSON array of
     * service, action and payload for the bridge; the init prefix connects and returns a new id.
     */
    public String handleJsCall(final String url, final String message, final String value) {
        // The text after execPrefix must be a JSON array whose items 0, 1 and 2 are service,
        // action and payload, and message is passed through as the third argument. Example:
        // execPrefix + ["S","A","{}"] calls jsExec("S", "A", message, "{}").
        if (value != null && value.length() > 3 && value.startsWith(this.execPrefix)) {
            try {
                final JSONArray jsonArray = new JSONArray(value.substring(this.execPrefix.length()));
                final String service = jsonArray.getString(0);
                final String action = jsonArray.getString(1);
                final String payload = jsonArray.getString(2);
                final String jsExec = this.bridge.jsExec(service, action, message, payload);
                String result = "";
                // A null bridge result becomes an empty string, so the page sees "" both for no
                // result and for an unparsable array.
                if (jsExec != null) {
                    result = jsExec;
                }
                return result;
            }
            catch (JSONException ex) {
                ex.printStackTrace();
                return "";
            }
        }
        // The init prefix is checked only after the exec test fails; the page gets a fresh id as a
        // decimal string, and any other value returns null.
        if (value != null && value.startsWith(this.initPrefix)) {
            this.connect();
            return "" + this.generateRandomId();
        }
        return null;
    }
    
    public boolean isUrlLoaded(final String s) {
        // Returns false for an unknown URL; the containsKey test comes first so a missing entry is
        // never unboxed.
        return this.loadedUrls.containsKey(s) && this.loadedUrls.get(s);
    }
    
    public void injectOnPageLoad() {
        if (this.webView == null) {
            return;
        }
        // WebView access is posted to the UI thread, and webView is checked again inside because
        // destroy may have cleared it by the time the task runs.
        this.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (JsEngine.this.webView == null) {
                    return;
                }
                final String url = JsEngine.this.webView.getUrl();
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                String pageUrl = url;
                // split treats the separator as a regular expression and keeps only the text
                // before the first match, so URLs that differ only after it share one entry.
                if (url.contains(BytesHelper.concat(new byte[]{}, new byte[]{}))) {
                    pageUrl = url.split(BytesHelper.concat(new byte[]{}, new byte[]{}))[0];
                }
                // Inject only once per page
                if (!JsEngine.this.isUrlLoaded(pageUrl)) {
                    // The URL is marked before the script is injected, so a failed injection is
                    // not retried for that page until clearLoadedUrls runs.
                    JsEngine.this.markUrlLoaded(pageUrl);
                    CacheCleaner.injectScript(JsEngine.this.webView, BytesHelper.concat(new byte[]{}, new byte[]{}));
                }
            }
        });
    }
    
    public synchronized void markUrlLoaded(final String s) {
        this.loadedUrls.put(s, true);
    }
    
    public synchronized void clearLoadedUrls() {
        this.loadedUrls.clear();
    }
    
    public void loadUrl(final String s) {
        try {
            if (this.webView != null) {
                this.webView.loadUrl(s);
            }
        }
        catch (NullPointerException ignored) {}
    }
    
    @Override
    public void clearCache() {
        if (this.builder == null || this.getActivity() == null) {
            return;
        }
        // Throttle example: with the last run at 100000, a call at 130000 gives 30000 and returns
        // early, while a call at 170000 runs and records 170000. A negative elapsed time, such as
        // after a clock change, is let through.
        final long currentTimeMillis = System.currentTimeMillis();
        final long elapsed = currentTimeMillis - this.lastCacheClearTime;
        // At most once per minute
        if (elapsed >= 0L && elapsed < 60000L) {
            return;
        }
        // The time is recorded before the activity check and before the clear runs, so a call that
        // stops at the next line still opens a new one-minute window.
        this.lastCacheClearTime = currentTimeMillis;
        if (this.builder.getActivity() == null) {
            return;
        }
        // clearAll is run on the UI thread because it works with WebView-wide singletons.
        this.builder.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CacheCleaner.clearAll(JsEngine.this.getActivity());
            }
        });
    }
    
    @Override
    public void closePage() {
        if (this.builder == null || this.builder.getActivity() == null) {
            return;
        }
        this.builder.getActivity().finish();
    }
    
    @Override
    public void destroy() {
        // unregisterNetwork reads builder, so this needs init to have run; webView is set to null
        // so posted tasks and loadUrl skip their work.
        super.destroy();
        this.webView = null;
        this.unregisterNetwork();
    }
    
    public final void addJavascriptInterface(final WebView webView, final ChaosBridge chaosBridge) {
        // Below API 17 only a log line is written, and no JsInterface is attached to the page.
        if (Build.VERSION.SDK_INT < 17) {
            Log.i(this.tagPrefix, BytesHelper.concat(new byte[]{}, new byte[]{}));
            return;
        }
        final JsInterface jsInterface = new JsInterface(chaosBridge);
        if (webView != null) {
            webView.addJavascriptInterface(jsInterface, BytesHelper.concat(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public void init(final ChaosBuilder chaosBuilder, final PluginManager pluginManager) {
        // chaosBuilder must be a JSBuilder, or the cast throws; builder and webView are set first
        // because every setup step below reads them.
        this.webView = (this.builder = (JSBuilder)chaosBuilder).getWebView();
        this.initWebSettings();
        this.initChromeClient();
        this.initWebViewClient();
        (this.nativeQueue = new NativeToEngineQueue(this)).addBridgeMode(new JsBridgeMode());
        pluginManager.setNativeToEngineQueue(this.nativeQueue);
        this.addJavascriptInterface(this.webView, this.bridge = new ChaosBridge(pluginManager));
        if (this.builder.getActivity() == null) {
            return;
        }
        // The network listener is registered only when checkPermission returns 0 for the
        // permission named here.
        if (PermissionUtil.checkPermission(this.builder.getActivity(), BytesHelper.concat(new byte[]{}, new byte[]{})) == 0) {
            this.registerNetwork(this.builder.getActivity());
        }
    }
    
    public int generateRandomId() {
        // Draws from a new SecureRandom on each call, giving 0 to Integer.MAX_VALUE - 1, and also
        // stores the result in randomId.
        return this.randomId = new SecureRandom().nextInt(Integer.MAX_VALUE);
    }
    
    public final void initChromeClient() {
        // The delegating client is built from this engine and the builder's own chrome client even
        // when webView is null; it is only installed when a WebView exists.
        final DelegatingChromeClient webChromeClient = new DelegatingChromeClient(this, this.builder.getChrome());
        if (this.webView != null) {
            this.webView.setWebChromeClient(webChromeClient);
        }
    }
    
    public final void initWebViewClient() {
        final BridgeWebViewClient webViewClient = new BridgeWebViewClient(this, this.builder.getClient());
        if (this.webView != null) {
            this.webView.setWebViewClient(webViewClient);
        }
    }
    
    public final void registerNetwork(final Context context) {
        this.networkMonitor.init(context, new NetworkListener() {
            @Override
            public void onNetworkChange(final int n) {
                NotifyMessage notifyMessage;
                // Non-negative and negative states use separately built message names, and n is
                // sent as decimal text, so 1 becomes "1".
                if (n >= 0) {
                    notifyMessage = new NotifyMessage(BytesHelper.concat(new byte[]{}, new byte[]{}), "" + n);
                }
                else {
                    notifyMessage = new NotifyMessage(BytesHelper.concat(new byte[]{}, new byte[]{}), "" + n);
                }
                JsEngine.this.nativeQueue.notifyEngine(notifyMessage);
            }
        });
    }
    
    public final void unregisterNetwork() {
        if (this.networkMonitor != null) {
            // The activity from builder is passed to unregister, matching the one given to init in
            // registerNetwork.
            this.networkMonitor.unregister(this.builder.getActivity());
        }
    }
}
