/*
 * Tests JsEngine's prompt-based bridge end to end with a stub Goods plugin. setUp builds an
 * activity and a WebView, registers a GoodsApi whose vipStatus answers vip true only for user
 * "u1", and inits the engine with both through JSBuilder. prompt() plays the page's part: it calls
 * the chrome client's onJsPrompt and records the string the engine confirms with. Plugin results
 * reach the page as a URL loaded into the WebView, so most checks read the last loaded URL.
 */
package com.chaos.engine.js;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.chaos.engine.js.builder.JSBuilder;
import com.chaos.library.PluginManager;
import com.chaos.plugin.iap.api.GoodsApi;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.config.BytesHelper;

@RunWith(RobolectricTestRunner.class)
public class JsEngineTest {
    private static final String PAGE = "http://localhost/h5/vip";
    private Activity activity;
    private WebView webView;
    private JsEngine engine;
    /**
     * Cleared at each prompt() call, so it holds only the last prompt's string result.
     */
    private final StringBuilder answer = new StringBuilder();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        webView = new WebView(activity);
        PluginManager plugins = new PluginManager();
        plugins.addPlugin("Goods", new GoodsApi() {
            @Override
            public void vipStatus(JSONObject options, IAPCallback callback) {
                try {
                    // optString gives "" for a missing user, so any call without "u1" gets vip
                    // false.
                    callback.onResult(new JSONObject().put("vip", options.optString("user").equals("u1")));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        engine = new JsEngine();
        engine.init(new JSBuilder().setActivity(activity).setWebView(webView), plugins);
    }

    // The page's prompt() exec call reaches the plugin; the plugin's answer is loaded into the page.
    @Test
    public void promptExecReachesThePluginAndItsResultReachesThePage() {
        // The message is the callback id; the value is a JSON array of plugin, action and an
        // argument string that is itself JSON, hence the two levels of escaping.
        prompt("cb7", "[\"Goods\",\"vipStatus\",\"[{\\\"user\\\":\\\"u1\\\"}]\"]");
        // The prompt is confirmed with an empty string; the plugin's answer comes back through a
        // loaded URL instead.
        assertEquals("", answer.toString());
        String loaded = shadowOf(webView).getLastLoadedUrl();
        assertTrue(loaded, loaded.contains("\"callbackId\":\"cb7\"") && loaded.contains("{\"vip\":true}"));
    }

    // An unknown action and the purchase API's unsupported defaults come back to the page as errors.
    @Test
    public void unknownActionsAndUnsupportedCallsAnswerWithAnError() {
        // The stub leaves buyGoods to GoodsApi's default, which answers with status 1.
        prompt("cb8", "[\"Goods\",\"buyGoods\",\"[1,\\\"d\\\"]\"]");
        assertTrue(shadowOf(webView).getLastLoadedUrl().contains("\"status\":1"));
        // An unknown plugin name also answers with status 1 for its own callback id.
        prompt("cb9", "[\"Nope\",\"x\",\"[]\"]");
        assertTrue(shadowOf(webView).getLastLoadedUrl().contains("\"callbackId\":\"cb9\",\"status\":1"));
    }

    // The init call connects the engine and answers with a fresh id.
    @Test
    public void promptInitConnectsAndAnswersAnId() {
        // Message "m" with an empty value is the init call; the engine confirms with the id it
        // holds in randomId.
        prompt("m", "");
        assertTrue(engine.isConnected());
        assertEquals(String.valueOf(engine.randomId), answer.toString());
    }

    @Test
    public void bridgeScriptIsInjectedOncePerPage() {
        webView.loadUrl(PAGE);
        // Fetches the interface object the engine registered on the view, so init can be called as
        // the page would.
        JsInterface js = (JsInterface) shadowOf(webView).getJavascriptInterface(BytesHelper.concat(new byte[]{}, new byte[]{}));
        js.init();
        // The first init loads the bridge script, so the last loaded URL is no longer PAGE.
        assertFalse(PAGE.equals(shadowOf(webView).getLastLoadedUrl()));
        webView.loadUrl(PAGE);
        // After the same URL is loaded again, this init injects nothing and PAGE stays the last
        // load.
        js.init();
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void networkChangesAreNotifiedToThePage() {
        // Subscribes the engine to connectivity broadcasts; the idle below lets the receiver run.
        engine.registerNetwork(activity);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // The page is told by a loaded script that carries a "type" field.
        assertTrue(shadowOf(webView).getLastLoadedUrl().contains("\"type\""));
    }

    // Without the network permission the engine does not watch the network.
    @Test
    public void noNetworkWatchWithoutThePermission() {
        webView.loadUrl(PAGE);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // Without registerNetwork the broadcast reaches no engine receiver, so nothing is loaded
        // after PAGE.
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
    }

    // Cache clearing removes the cached files, at most once a minute; closing the page finishes the screen.
    @Test
    public void clearCacheAtMostOnceAMinuteAndClosePage() throws Exception {
        File first = new File(activity.getCacheDir(), "a.bin");
        assertTrue(first.createNewFile());
        // The first clear deletes the cached file.
        engine.clearCache();
        assertFalse(first.exists());
        File second = new File(activity.getCacheDir(), "b.bin");
        assertTrue(second.createNewFile());
        engine.clearCache();
        // A second clear straight after is skipped, so the new file stays.
        assertTrue(second.exists());

        engine.closePage();
        assertTrue(activity.isFinishing());
    }

    private JsPromptResult prompt(String message, String value) {
        answer.setLength(0);
        JsPromptResult result = new JsPromptResult(new JsResult.ResultReceiver() {
            @Override
            public void onJsResultComplete(JsResult r) {
                answer.append(((JsPromptResult) r).getStringResult());
            }
        });
        assertTrue(shadowOf(webView).getWebChromeClient().onJsPrompt(webView, PAGE, message, value, result));
        return result;
    }
}
