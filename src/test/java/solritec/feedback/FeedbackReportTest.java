/*
 * Checks FeedbackManager's upload path against a local MockWebServer, along with its error
 * mapping. With no account token, sendReport is expected to fail before any HTTP request is made,
 * calling the callback once and showing one toast. handleError keeps the server message for some
 * codes, drops it for others, and does nothing with a null callback. buildPayload must produce
 * parseable JSON that carries the caller's fields, even for null input.
 */
package solritec.feedback;

import static org.junit.Assert.*;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.core.AppFacade;
import solritec.eu.eu.oNus5i9.feedback.FeedbackManager;

/** Feedback/report upload: without a signed-in account nothing is sent and the caller hears the failure. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackReportTest {
    /**
     * Each test starts with an empty list, because JUnit creates a new test instance for each test
     * method.
     */
    private final List<String> results = new ArrayList<>();

    private FeedbackManager.FeedbackCallback<String> callback() {
        return new FeedbackManager.FeedbackCallback<String>() {
            @Override public void onSuccess(String data) { results.add("success:" + data); }
            @Override public void onFailure(String reason, String message) { results.add("failure:" + message); }
        };
    }

    @Test
    public void reportWithoutAnAccountTokenFailsBeforeReachingTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppFacade.initialize(app);
        MockWebServer server = new MockWebServer();
        server.start();
        try {
            // Pointing the static base URL at the mock server means any request that did go out
            // would show up in getRequestCount.
            FeedbackManager.sBaseUrl = server.url("/feedback/").toString();
            FeedbackManager.getInstance().sendReport("bug", new JSONObject().put("text", "crash"), callback());
            // Runs any callback or toast posted to the main thread, so they are visible to the
            // assertions below.
            ShadowLooper.idleMainLooper();
            assertEquals(1, results.size());
            assertTrue(results.get(0).startsWith("failure:"));
            assertEquals(0, server.getRequestCount());
            assertEquals(1, ShadowToast.shownToastCount());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void serverErrorsKeepTheirMessageNetworkErrorsUseTheStandardOne() {
        AppFacade.initialize(RuntimeEnvironment.getApplication());
        FeedbackManager manager = FeedbackManager.getInstance();
        // The expected list shows the mapping: 60001, 60004 and 123 keep the message passed in,
        // while 8001 and 44033 drop it; every code ends up in onFailure.
        manager.handleError(60001, "server down", callback());
        manager.handleError(60004, "slow", callback());
        manager.handleError(8001, "ignored", callback());
        manager.handleError(44033, "ignored", callback());
        manager.handleError(123, "other", callback());
        assertEquals("[failure:server down, failure:slow, failure:, failure:, failure:other]", results.toString());
        // A null callback must be tolerated: the call adds nothing and does not throw, so the
        // count stays at five.
        manager.handleError(1, "x", null);
        assertEquals(5, results.size());
    }

    @Test
    public void payloadCarriesTheCallersJson() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppFacade.initialize(app);
        JSONObject sent = new JSONObject(FeedbackManager.buildPayload(new JSONObject().put("text", "crash")));
        assertEquals("crash", sent.getString("text"));
        // Null input still has to yield a valid JSON object rather than throwing.
        assertNotNull(new JSONObject(FeedbackManager.buildPayload(null)));
    }
}
