/*
 * Tests HttpClient<T>, which sends a Packet's target URL through its own OkHttp client and turns
 * the answer into a Response<T> through a Loader, either synchronously with execute or
 * asynchronously with enqueue and a ResultCallback. Response.errorType carries the outcome in
 * these tests: 0 for success, -1 for a failure on the client side and -2 for an HTTP error status.
 * Two tests make the raw call themselves and pass the OkHttp response to dispatchResponse, to
 * check parsing, callbacks, progress and the metrics listener on their own.
 */
package app.network.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.AppFacade;
import app.net.packet.Packet;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import sp.eaN.loader.Loader;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    private MockWebServer server;
    private Application app;

    /**
     * Minimal packet: only the target URL is given.
     */
    static final class TestPacket extends Packet {
        final HttpUrl url;

        TestPacket(HttpUrl url) {
            this.url = url;
        }

        @Override
        public HttpUrl getTarget() {
            return url;
        }
    }

    /**
     * Reads the body as text; an IOException becomes an error response of type -1 that keeps the
     * HTTP code.
     */
    static final class TextLoader extends Loader<String> {
        @Override
        public Response<String> load(okhttp3.Response response) {
            try {
                return new Response<>(response.body().string());
            } catch (IOException e) {
                return new Response<>(-1, response.code(), e);
            }
        }
    }

    /**
     * Collects callback results; both methods are synchronized and call notifyAll so the test
     * thread can wait for an asynchronous answer.
     */
    static final class Recorder implements ResultCallback<String> {
        final List<Response<String>> successes = new ArrayList<>();
        final List<Exception> errors = new ArrayList<>();

        @Override
        public synchronized void onSuccess(Response<String> response) {
            successes.add(response);
            notifyAll();
        }

        @Override
        public synchronized void onError(Exception exc) {
            errors.add(exc);
            notifyAll();
        }
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // AppFacade is initialized before any client is built.
        AppFacade.initialize(app);
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private HttpClient<String> client() {
        // Each call builds a new client for /config on this test's server.
        return new HttpClient<>(app, new TestPacket(server.url("/config")), new TextLoader());
    }

    // The fingerprint header's name is a hidden string (empty here), which OkHttp refuses before anything is sent.
    @Test
    public void executeEndsInAClientErrorBeforeReachingTheServer() {
        server.enqueue(new MockResponse().setBody("ignored"));
        Response<String> response = client().execute();
        // -1 marks a client-side failure, and execute returns it in the response instead of
        // throwing.
        assertEquals(-1, response.errorType);
        assertTrue(response.error instanceof IllegalArgumentException);
        assertEquals(0, server.getRequestCount());
    }

    // Its one caller checks the network first; the service name is hidden, so it sees no network and stops there.
    @Test
    public void configFetchStopsWhileNoNetworkIsSeen() {
        // The task is built with null and answers FALSE without throwing.
        assertEquals(Boolean.FALSE, new app.settings.worker.ConfigFetchTask(null).execute());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void enqueueReportsTheFailureToTheCallback() throws Exception {
        Recorder recorder = new Recorder();
        client().enqueue(recorder);
        // Waits under the recorder's lock, and only while no error has come, so a notify sent
        // before the wait is not missed.
        synchronized (recorder) {
            if (recorder.errors.isEmpty()) {
                recorder.wait(5000);
            }
        }
        assertEquals(1, recorder.errors.size());
        // The asynchronous failure arrives as an IOException, and onSuccess is never called.
        assertTrue(recorder.errors.get(0) instanceof IOException);
        assertTrue(recorder.successes.isEmpty());
    }

    @Test
    public void appClientResponseIsParsedReportedAndMeasured() throws Exception {
        server.enqueue(new MockResponse().setBody("hello"));
        final List<RequestMetrics> metrics = new ArrayList<>();
        // The listener is registered on the class rather than on one client, and gets one
        // RequestMetrics per dispatched response.
        HttpClient.registerListener(metrics::add);
        final List<String> progress = new ArrayList<>();
        HttpClient<String> client = client();
        // progressListener is a field read while the body is handled; this short body yields one
        // onProgress call.
        client.progressListener = new TransferListener() {
            @Override
            public void onProgress(String url, long length) {
                progress.add(url + " " + length);
            }

            @Override
            public void onComplete() {
            }
        };
        // The call uses the client's own OkHttp instance directly, skipping execute, so only
        // dispatchResponse is under test.
        okhttp3.Response raw = client.httpClientInstance.newCall(new Request.Builder().url(server.url("/config")).build()).execute();
        Recorder recorder = new Recorder();
        Response<String> response = client.dispatchResponse(recorder, raw);

        // 0 marks success; the metrics record the status, the request URL and that the call
        // completed.
        assertEquals(0, response.errorType);
        assertEquals(200, response.httpStatus);
        assertEquals("hello", response.body);
        assertEquals(1, recorder.successes.size());
        assertEquals(1, progress.size());
        assertEquals(1, metrics.size());
        assertEquals(200, metrics.get(0).statusCode);
        assertEquals(server.url("/config"), metrics.get(0).request);
        assertTrue(metrics.get(0).completed);
    }

    @Test
    public void errorStatusBecomesAnErrorResponse() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(503));
        HttpClient<String> client = client();
        okhttp3.Response raw = client.httpClientInstance.newCall(new Request.Builder().url(server.url("/config")).build()).execute();
        Recorder recorder = new Recorder();
        Response<String> response = client.dispatchResponse(recorder, raw);
        // A 503 gives errorType -2 with the status kept, and the callback gets a
        // RequestFailedException instead of a success.
        assertEquals(-2, response.errorType);
        assertEquals(503, response.httpStatus);
        assertTrue(recorder.errors.get(0) instanceof RequestFailedException);
        assertTrue(recorder.successes.isEmpty());
    }

    @Test
    public void canceledClientAnswersWithACancellation() {
        HttpClient<String> client = client();
        // canceled is set before execute, so the answer is a CanceledException response of type
        // -1.
        client.canceled = true;
        Response<String> response = client.execute();
        assertEquals(-1, response.errorType);
        assertTrue(response.error instanceof CanceledException);
    }
}
