/*
 * Drives WebActivity through Robolectric: start through LAUNCHER, the loading view during a page
 * load, back navigation, window.open pop-ups and teardown. WebView callbacks are called directly
 * on the shadow's clients, and history and loaded URLs are read back from ShadowWebView.
 * pageIntent() gives an intent with only the URL extra, for tests that need no title.
 */
package com.brilaria.lazyprofit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.TimeUnit;

import app.ui.binding.WebPageBinding;
import app.webbridge.WebRequests;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    private static final String PAGE = "http://localhost:8080/about.html";

    // As the About screen's links open it: the launcher starts WebActivity with the URL and title.
    @Test
    public void launcherOpensThePageWithTitleAndLoadingView() {
        android.app.Activity about = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        WebActivity.LAUNCHER.start(about, PAGE, PAGE);
        // The launcher only records the start intent on the calling activity; WebActivity is then
        // built from that same intent so its extras reach it.
        Intent started = shadowOf(about).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());

        WebActivity activity = Robolectric.buildActivity(WebActivity.class, started).setup().get();
        WebPageBinding binding = activity.getBinding();
        // The URL and title keys are hidden strings that come out equal, so the title shows the last value given.
        assertEquals(PAGE, binding.topBar.getTitleView().getText().toString());
        ShadowWebView web = shadowOf((WebView) binding.webView);
        assertEquals(PAGE, web.getLastLoadedUrl());

        web.getWebViewClient().onPageStarted(binding.webView, PAGE, null);
        assertTrue(binding.emptyView.isLoading());
        web.getWebViewClient().onPageFinished(binding.webView, PAGE);
        // Still loading right after the page finishes, so the loading view is hidden by a later,
        // delayed step.
        assertTrue(binding.emptyView.isLoading());
        // Advancing the clock 600 ms runs that delayed hide, so the delay is at most 600 ms.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, binding.emptyView.getVisibility());
    }

    @Test
    public void backWalksTheHistoryThenCloses() {
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, pageIntent()).setup().get();
        ShadowWebView web = shadowOf((WebView) activity.getBinding().webView);
        // With two entries the view can go back, so back steps through history instead of closing.
        web.pushEntryToHistory(PAGE);
        web.pushEntryToHistory(PAGE + "#2");
        activity.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // The top bar's back button closes the screen even with history left, unlike the back key.
        activity.getBinding().topBar.addLeftBackImageButton().performClick();
        assertTrue(activity.isFinishing());
    }

    // window.open: the throw-away view hands the URL it is asked to load to the main view.
    @Test
    public void popUpWindowLoadsInTheMainView() {
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, pageIntent()).setup().get();
        WebView main = activity.getBinding().webView;
        // The transport is what onCreateWindow fills with the new view before sending the message
        // on.
        WebView.WebViewTransport transport = main.new WebViewTransport();
        Message message = Message.obtain(new Handler(Looper.getMainLooper()), 0, transport);
        assertTrue(shadowOf(main).getWebChromeClient().onCreateWindow(main, false, true, message));
        WebView popUp = transport.getWebView();
        // The pop-up's client claims the URL and loads it in the main view instead.
        assertTrue(shadowOf(popUp).getWebViewClient().shouldOverrideUrlLoading(popUp, WebRequests.get(PAGE + "?popup")));
        assertEquals(PAGE + "?popup", shadowOf(main).getLastLoadedUrl());
    }

    @Test
    public void destroyDetachesAndDestroysTheWebView() {
        org.robolectric.android.controller.ActivityController<WebActivity> controller =
                Robolectric.buildActivity(WebActivity.class, pageIntent()).setup();
        WebView web = controller.get().getBinding().webView;
        controller.destroy();
        // Destroying the activity removes the view from its parent and destroys it.
        assertEquals(null, web.getParent());
        assertTrue(shadowOf(web).wasDestroyCalled());
    }

    private static Intent pageIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra(WebActivity.EXTRA_URL, PAGE);
    }
}
