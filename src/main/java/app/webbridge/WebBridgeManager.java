/*
 * Loads web pages into factory-made WebViews and fetches a remote list into a cache. start wraps
 * its language argument in a one-element list and hands it to openAll. openAll records the asset
 * path and raw id in OfflineWebCache, then loadUrlList warms the factory and loads each entry
 * through loadPage. runFetch queues fetchRemoteData on TaskDispatcher, and a shared callback map
 * keyed by string is exposed to callers.
 */
package app.webbridge;

import kotlin.collections.CollectionsKt;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import app.config.BytesHelper;
import app.webbridge.core.web.BridgeWebChromeClient;
import app.webbridge.core.web.BridgeWebViewClient;
import app.webbridge.core.web.OfflineWebCache;
import app.webbridge.core.web.WebPageCallback;
import app.webbridge.api.WebViewFactory;
import barrage.cache.BarrageCache;
import app.callback.ActivityHelper;
import app.data.api.ReportBuilder;
import app.webbridge.core.events.Logger;
import app.net.config.UrlConfig;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.brilaria.lazyprofit.web.LpWebView;

import dispatch.TaskDispatcher;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WebBridgeManager {
    /**
     * Never assigned in this class, so getSettings returns null unless other code sets the field.
     */
    public ActivityHelper settings;
    /**
     * A ConcurrentHashMap, so callbacks can be added and read from several threads without extra
     * locking.
     */
    public ConcurrentHashMap<String, Function4<Activity, JSONObject, IAPCommonApi.IAPCallback, Function0<Unit>, Unit>> callbackMap = new ConcurrentHashMap<>();

    public static final String logTag = BytesHelper.concat(new byte[]{}, new byte[]{});

    public static final class PageListener implements WebPageCallback {
        /**
         * Set in onPageStarted. Each loadPage call creates its own listener, so two pages never
         * share this timer.
         */
        public long startTime;

        @Override
        public boolean shouldOverrideUrl(String url) {
            return false;
        }

        @Override
        public void onPageStarted(String url, WebView view) {
            this.startTime = System.currentTimeMillis();
            // The message is built but not logged.
            String msg = BytesHelper.concat(new byte[]{}, new byte[]{}) + url;
        }

        @Override
        public void onPageFinished(String url) {
            // Elapsed milliseconds since onPageStarted. If that method never ran, startTime is
            // still 0 and the result equals the current epoch time.
            long duration = System.currentTimeMillis() - this.startTime;
            // The messages are built but not logged.
            String msg = BytesHelper.concat(new byte[]{}, new byte[]{}) + url;
            String durationStr = BytesHelper.concat(new byte[]{}, new byte[]{}) + duration;
        }

        @Override
        public void onReceivedError(int errorCode, String description, String failingUrl) {
            // The message is built but not logged.
            String msg = BytesHelper.concat(new byte[]{}, new byte[]{}) + errorCode + BytesHelper.concat(new byte[]{}, new byte[]{}) + description;
        }
    }

    // Applies the default arguments selected by the bit mask.
    public static void start$default(WebBridgeManager webBridgeManager, Context context,
                             String language, String assetJsonPath, int rawResId, int mask, Object marker) {
        // Bit 2 reads the language from the app config, which throws if the bridge is not
        // initialised. Bit 4 uses an empty asset path, and bit 8 uses rawResId -1. For example,
        // mask 12 keeps the given language and passes "" and -1.
        if ((mask & 2) != 0) {
            language = WebBridge.Companion.getAppConfig().getLanguage();
        }

        if ((mask & 4) != 0) {
            assetJsonPath = "";
        }

        if ((mask & 8) != 0) {
            rawResId = -1;
        }
        webBridgeManager.start(context, language, assetJsonPath, rawResId);
    }

    public final void openAll(Context context, List<String> list, String assetJsonPath, int rawResId) {
        Logger.logInfo(BytesHelper.concat(new byte[]{}, new byte[]{}), logTag);
        // The cache settings are set before loadUrlList, so they are in place when the pages start
        // loading.
        OfflineWebCache.INSTANCE.setAssetFile(assetJsonPath);
        OfflineWebCache.INSTANCE.setRawResource(rawResId);
        loadUrlList(context, list);
    }

    // Downloads the remote list and hands it to the cache; returns null when nothing was received.
    public static final Unit fetchRemoteData() {
        Unit result;
        try {
            JSONArray dataArray = new ReportBuilder(null, UrlConfig.INSTANCE.getSyncUrl(), null, null, 13, null).getItems();
            // A null array returns null and leaves the cache untouched. An exception is printed
            // and returns Unit, so the result alone cannot tell success from a caught failure.
            if (dataArray != null) {
                BarrageCache.INSTANCE.loadJson(dataArray);
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = Unit.INSTANCE;
        }
        return result;
    }

    public final ActivityHelper getSettings() {
        return this.settings;
    }

    public final void loadPage(Context context, String url) {
        // Each call creates a new WebView with a fresh PageListener, so loading the same URL twice
        // makes two views.
        LpWebView wv = WebViewFactory.Companion.getInstance().createWebView(context);
        wv.setCustomWebViewClient(new BridgeWebViewClient(this.createListener()));
        wv.setCustomWebChromeClient(new BridgeWebChromeClient());
        wv.loadUrl(url);
        // The factory is warmed again after each page load, with the same arguments as in
        // loadUrlList.
        WebViewFactory.warmUp$default(WebViewFactory.Companion.getInstance(), context, 0, 2, null);
    }

    public final void runFetch() {
        Logger.logInfo(BytesHelper.concat(new byte[]{}, new byte[]{}), logTag);
        // The fetch runs through TaskDispatcher instead of on the calling thread, and its Unit or
        // null result is not used.
        TaskDispatcher.execute(WebBridgeManager::fetchRemoteData);
    }

    public final void start(Context context, String language, String assetJsonPath, int rawResId) {
        Logger.logInfo(BytesHelper.concat(new byte[]{}, new byte[]{}), logTag);

        // The language value becomes the single list entry, and loadPage later loads it as a URL.
        List<String> urlList = CollectionsKt.listOf(language);
        this.openAll(context, urlList, assetJsonPath, rawResId);
    }

    public final PageListener createListener() {
        return new PageListener();
    }

    public final void loadUrlList(Context context, List<String> list) {
        try {
            // The try covers the warm-up and the whole loop, so an exception on one page skips
            // every remaining entry and is only printed.
            WebViewFactory.warmUp$default(WebViewFactory.Companion.getInstance(), context, 0, 2, null);
            Iterator<String> iterator = list.iterator();

            while (iterator.hasNext()) {
                String url = iterator.next();
                this.loadPage(context, url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final ConcurrentHashMap<String, Function4<Activity, JSONObject, IAPCommonApi.IAPCallback, Function0<Unit>, Unit>> getCallbackMap() {
        return callbackMap;
    }
}
