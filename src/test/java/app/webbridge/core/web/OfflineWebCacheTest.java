package app.webbridge.core.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.webkit.JsResult;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import app.webbridge.WebRequests;
import app.webbridge.core.web.storage.CacheDirs;
import com.brilaria.lazyprofit.web.LpWebView;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.ByteString;

@RunWith(RobolectricTestRunner.class)
public class OfflineWebCacheTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        OfflineWebCache.INSTANCE.setAssetFile("");
        OfflineWebCache.INSTANCE.setRawResource(-1);
    }

    // A page's resource is downloaded once into the cache (with the page's headers); later loads use the file.
    @Test
    public void resourceIsStoredOnFirstLoadAndTakenFromTheCacheAfter() throws Exception {
        server.enqueue(new MockResponse().setBody("body { color: red }"));
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        String url = server.url("/h5/style").toString();
        LpWebView view = new LpWebView(app);
        BridgeWebViewClient client = new BridgeWebViewClient(null);

        client.shouldInterceptRequest(view, WebRequests.get(url));
        client.shouldInterceptRequest(view, WebRequests.get(url));

        assertEquals(1, server.getRequestCount());
        assertEquals("1", server.takeRequest(1, TimeUnit.SECONDS).getHeader("X-Page"));
        File cached = new File(CacheDirs.instance.ensureDir(app, ""), ByteString.encodeUtf8(url).md5().hex());
        assertEquals("body { color: red }", new String(Files.readAllBytes(cached.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void failedDownloadLeavesNoCacheFile() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404));
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        String url = server.url("/h5/missing").toString();
        assertNull(OfflineWebCache.INSTANCE.interceptRequest(app, WebRequests.get(url)));
        assertFalse(new File(CacheDirs.instance.ensureDir(app, ""), ByteString.encodeUtf8(url).md5().hex()).exists());
    }

    // With a local page configured, its requests are answered locally and never fetched.
    @Test
    public void configuredLocalPageIsNotFetched() throws Exception {
        server.start();
        OfflineWebCache.INSTANCE.setAssetFile("missing-page.html");
        assertNull(OfflineWebCache.INSTANCE.interceptRequest(RuntimeEnvironment.getApplication(),
                WebRequests.get(server.url("/h5/page").toString())));
        assertEquals(0, server.getRequestCount());
    }

    // The app's web views get the presets: JS and storage on, no zoom, fixed text size.
    @Test
    public void webViewsGetTheSettingsPresets() {
        WebSettings settings = new LpWebView(RuntimeEnvironment.getApplication()).getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getDomStorageEnabled());
        assertTrue(settings.getDatabaseEnabled());
        assertFalse(settings.supportZoom());
        assertEquals(100, settings.getTextZoom());
        assertEquals(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, settings.getMixedContentMode());
    }

    // The hidden pages' alert and confirm are answered, so their scripts do not wait forever.
    @Test
    public void bridgeChromeClientAnswersAlertAndConfirm() {
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        final StringBuilder answers = new StringBuilder();
        JsResult alert = new JsResult(result -> answers.append(result.getResult() ? "ok" : "no"));
        JsResult confirm = new JsResult(result -> answers.append("?"));
        BridgeWebChromeClient chrome = new BridgeWebChromeClient();
        assertTrue(chrome.onJsAlert(view, "http://localhost/", "hi", alert));
        assertTrue(chrome.onJsConfirm(view, "http://localhost/", "sure?", confirm));
        assertEquals("ok", answers.toString());
        assertTrue(org.robolectric.Shadows.shadowOf(confirm).wasCancelled());
    }

    // Every link followed in a bridge web view loads in that same view.
    @Test
    public void linksLoadInTheSameView() {
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        assertTrue(new BridgeWebViewClient(null).shouldOverrideUrlLoading(view, WebRequests.get("http://localhost/next")));
        assertEquals("http://localhost/next", org.robolectric.Shadows.shadowOf(view).getLastLoadedUrl());
    }
}
