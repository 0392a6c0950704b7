package app.webbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import account.login.bridge.web.LoginSdkBridge;
import account.login.bridge.web.SdkConfigImpl;
import app.net.config.UrlConfig;
import app.webbridge.api.WebViewFactory;
import app.webbridge.core.web.BridgeWebChromeClient;
import app.webbridge.core.web.BridgeWebViewClient;
import barrage.cache.BarrageCache;
import com.brilaria.lazyprofit.web.LpWebView;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {
    private MockWebServer server;

    @After
    public void tearDown() throws Exception {
        if (server != null) {
            server.shutdown();
        }
        UrlConfig.INSTANCE.setSyncUrl("");
    }

    // The app's start hands its settings to the bridge; the callers read them through the bridge.
    @Test
    public void appStartConfiguresTheBridge() {
        RuntimeEnvironment.getApplication();
        WebBridge bridge = WebBridge.Companion.requireInstance();
        assertTrue(WebBridge.getConfig(bridge) instanceof SdkConfigImpl);
        assertSame(WebBridge.getConfig(bridge), WebBridge.Companion.getAppConfig());
        assertSame(bridge, WebBridge.Companion.getInstance());
        assertEquals(WebBridge.getConfig(bridge).getAppId(), bridge.getWechatAppId());
        assertNotNull(bridge.getManager());
        assertNotNull(bridge.getSession());
    }

    @Test
    public void initOffTheMainThreadIsRefused() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        Future<?> off = Executors.newSingleThreadExecutor().submit(() -> WebBridge.Companion.init(new SdkConfigImpl(app)));
        try {
            off.get(5, TimeUnit.SECONDS);
            fail();
        } catch (java.util.concurrent.ExecutionException e) {
            assertTrue(e.getCause() instanceof RuntimeException);
        }
    }

    // The state hook's attach preloads the page in a hidden web view set up with the bridge clients.
    @Test
    public void attachPreloadsThePageInAHiddenWebView() {
        WebBridge bridge = WebBridgeTestSupport.configure();
        Application app = RuntimeEnvironment.getApplication();
        WebViewFactory factory = WebViewFactory.Companion.getInstance();
        factory.warmUp(app, 1);
        LpWebView hidden = factory.peek();
        LoginSdkBridge.INSTANCE.onAttach(app);
        // the page is the one the settings name
        assertEquals(WebBridge.getConfig(bridge).getLanguage(), shadowOf(hidden).getLastLoadedUrl());
        assertTrue(hidden.customWebViewClient instanceof BridgeWebViewClient);
        assertTrue(hidden.customWebChromeClient instanceof BridgeWebChromeClient);
        // the next page gets a fresh warmed-up view
        assertEquals(1, factory.getPoolSize());
        assertTrue(factory.peek() != hidden);
    }

    // The state hook's resume runs the remote list sync in the background into the barrage cache.
    @Test
    public void resumeSyncsTheRemoteListIntoTheBarrageCache() throws Exception {
        WebBridgeTestSupport.configure();
        server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":[{\"id\":\"g1\"},{\"id\":\"g2\"}]}"));
        server.start();
        UrlConfig.INSTANCE.setSyncUrl(server.url("/sync").toString());
        BarrageCache.cachedJson = null;

        LoginSdkBridge.INSTANCE.onResume(RuntimeEnvironment.getApplication());

        assertEquals("/sync", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        long end = System.currentTimeMillis() + 5000;
        while (BarrageCache.cachedJson == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals(2, BarrageCache.cachedJson.length());
        assertEquals("g2", BarrageCache.cachedJson.getJSONObject(1).getString("id"));
    }

    @Test
    public void failedSyncLeavesTheCacheAlone() throws Exception {
        WebBridgeTestSupport.configure();
        server = new MockWebServer();
        server.enqueue(new MockResponse().setResponseCode(500));
        server.start();
        UrlConfig.INSTANCE.setSyncUrl(server.url("/sync").toString());
        BarrageCache.cachedJson = null;
        WebBridgeManager.fetchRemoteData();
        assertEquals(1, server.getRequestCount());
        assertEquals(null, BarrageCache.cachedJson);
    }

    // Session hooks: init makes the session active; pause's clear-cache hook opens the refund page.
    @Test
    public void sessionHooksKeepTheStateAndOpenTheRefundPage() {
        WebBridge bridge = WebBridgeTestSupport.configure();
        Application app = RuntimeEnvironment.getApplication();
        LoginSdkBridge.INSTANCE.onInitialize();
        assertEquals(SessionState.ACTIVE, bridge.getSession().getSession());
        WebBridge.Companion.init(WebBridge.getConfig(bridge));
        assertEquals(SessionState.IDLE, bridge.getSession().getSession());

        LoginSdkBridge.INSTANCE.onPause(app);
        Intent refund = shadowOf(app).getNextStartedActivity();
        assertNotNull(refund);
    }
}
