/*
 * Drives WebContainerView and ChromeClient by calling the clients that Robolectric's WebView
 * shadow holds, so no real page loads. The first two tests wire in a PageCallback from callback(),
 * which records finished URLs and error codes in a list. The third shows the alert and confirm
 * dialogs and presses their buttons through click(). Each test builds its own activity; the
 * CrashReport snapshot is read before and after the page events to count the one timing event they
 * add.
 */
package app.webcache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.webbridge.WebRequests;
import stats.sdk.core.filecache.CrashReport;

@RunWith(RobolectricTestRunner.class)
public class WebContainerViewTest {
    /**
     * Only handed to the shadow callbacks; nothing is fetched from it.
     */
    private static final String PAGE = "http://localhost/h5/page";

    // The container shows its loading view while the page loads, hides it when loaded and reports the timing.
    @Test
    public void loadingViewAndTimingEvent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebContainerView container = new WebContainerView(activity, null, 0);
        final List<String> finished = new ArrayList<>();
        container.setWebViewCallBack(callback(finished, true));
        container.loadUrl(PAGE);
        WebView web = container.getWebView();
        // Taken before the page events, so the event added at page finish is counted relative to
        // whatever earlier tests left.
        int before = CrashReport.snapshot().size();

        // Calling the client directly stands in for the WebView's own lifecycle; the page must
        // start first so the loading view is on.
        shadowOf(web).getWebViewClient().onPageStarted(web, PAGE, null);
        assertTrue(container.emptyView.isLoading());
        shadowOf(web).getWebViewClient().onPageFinished(web, PAGE);
        assertEquals(View.GONE, container.emptyView.getVisibility());
        assertEquals(PAGE, finished.get(0));
        assertEquals(before + 1, CrashReport.snapshot().size());
        assertEquals(1, container.getWebView().loadedPages);
    }

    // 80% progress already counts as loaded; an error is reported and handed on; the page's own
    // answer to a link is kept.
    @Test
    public void progressErrorAndLinkRules() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebContainerView container = new WebContainerView(activity, null, 0);
        List<String> seen = new ArrayList<>();
        container.setWebViewCallBack(callback(seen, true));
        WebView web = container.getWebView();
        shadowOf(web).getWebViewClient().onPageStarted(web, PAGE, null);
        // 79 keeps the loading view and 80 ends it, so the cut is at 80 inclusive.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 79);
        assertTrue(container.emptyView.isLoading());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 80);
        assertFalse(container.emptyView.isLoading());

        // The code -2 is handed to the callback, which records it as "error -2".
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "host lookup", PAGE);
        assertTrue(container.hasError);
        assertTrue(seen.contains("error -2"));
        // callback(seen, true) answers true, and the client passes that answer on to the WebView.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, WebRequests.get(PAGE + "/next")));
    }

    // The page's alert and confirm show a dialog; each button answers the page.
    @Test
    public void jsAlertAndConfirmAreAnsweredByTheDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView view = new WebView(activity);
        ChromeClient chrome = new ChromeClient(null);
        final StringBuilder answers = new StringBuilder();
        // The alert's receiver writes "ok" or "no" from the result; after both dialogs only "ok"
        // is expected, and the confirm's cancellation is read from its shadow.
        JsResult alert = new JsResult(r -> answers.append(r.getResult() ? "ok" : "no"));
        JsResult confirm = new JsResult(r -> answers.append("?"));

        assertTrue(chrome.onJsAlert(view, PAGE, "hello", alert));
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(chrome.onJsConfirm(view, PAGE, "sure?", confirm));
        click(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("ok", answers.toString());
        assertTrue(shadowOf(confirm).wasCancelled());
    }

    /**
     * Presses a button on the most recent dialog, then idles the main looper so work posted by the
     * click runs before the next assertion.
     */
    private static void click(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((android.app.AlertDialog) dialog).getButton(which).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /**
     * overrideLinks fixes the answer to shouldOverrideUrlLoading; finished URLs and "error <code>"
     * strings go into seen in call order.
     */
    private static PageCallback callback(final List<String> seen, final boolean overrideLinks) {
        return new PageCallback() {
            @Override public void onPageStarted(String url) { }
            @Override public boolean shouldOverrideUrlLoading(String url) { return overrideLinks; }
            @Override public void onPageFinished(String url) { seen.add(url); }
            @Override public void onReceivedError(int code, String msg, String failedUrl) { seen.add("error " + code); }
        };
    }
}
