/*
 * Exercises RequestManager's request pipeline piece by piece: the body encoding chosen by the mode
 * given to RequestTask, decoding of deflated and gzipped answers, the sign mode, the mapping from
 * network exceptions to negative status codes, and the byte count of CountingInputStream. Most
 * tests build a RequestTask directly through an outer RequestManager instance rather than going
 * through submit, so they need no network. Only the first test starts a MockWebServer.
 */
package app.codec.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.SSLException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.AppFacade;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {
    private static final byte[] RAW = "binary request body, binary request body".getBytes(StandardCharsets.UTF_8);

    // The device-id header names are hidden strings (empty here): OkHttp refuses them before anything is sent.
    @Test
    public void submitStopsAtTheHiddenDeviceIdHeaders() throws Exception {
        AppFacade.initialize(RuntimeEnvironment.getApplication());
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("x"));
        server.start();
        try {
            RequestManager.getInstance().submit(server.url("/api").toString(), RAW, 1, null);
            fail("the hidden header name must be refused");
        } catch (IllegalArgumentException expected) {
        } finally {
            // Runs in finally, so the request count is checked whether or not the expected
            // exception arrived; zero shows the refusal happened before anything reached the
            // server, which is then shut down.
            assertEquals(0, server.getRequestCount());
            server.shutdown();
        }
    }

    @Test
    public void deflatedBodyCarriesTheOriginalLengthAndInflatesBack() {
        RequestManager manager = new RequestManager();
        RequestManager.RequestTask task = manager.new RequestTask("http://localhost/", RAW, 1, null);
        byte[] body = task.encryptBody(RAW);
        // In mode 1 the first four bytes hold the original length in big-endian order: RAW is 40
        // bytes, so they read 0, 0, 0, 40, and the rest is deflated data that readBody inflates
        // back.
        assertEquals(RAW.length, ((body[0] & 0xff) << 24) | ((body[1] & 0xff) << 16) | ((body[2] & 0xff) << 8) | (body[3] & 0xff));
        byte[] deflated = Arrays.copyOfRange(body, 4, body.length);
        assertArrayEquals(RAW, task.readBody(new ByteArrayInputStream(deflated)));
    }

    @Test
    public void framedBodyAndGzippedAnswer() throws Exception {
        RequestManager.RequestTask task = new RequestManager().new RequestTask("http://localhost/", RAW, 2, null);
        byte[] body = task.encryptBody(RAW);
        // In mode 2 the body is framed instead: a six-byte header whose first two bytes are 5 and
        // 94, followed by RAW unchanged.
        assertEquals(5, body[0]);
        assertEquals(94, body[1]);
        assertArrayEquals(RAW, Arrays.copyOfRange(body, 6, body.length));
        ByteArrayOutputStream gz = new ByteArrayOutputStream();
        GZIPOutputStream out = new GZIPOutputStream(gz);
        out.write(RAW);
        out.close();
        // The same readBody also accepts a gzip stream and returns the original bytes.
        assertArrayEquals(RAW, task.readBody(new ByteArrayInputStream(gz.toByteArray())));
        // A task built with mode 4 reports sign mode 1, while the mode 2 task reports 0.
        assertEquals(1, new RequestManager().new RequestTask("u", RAW, 4, null).getSignMode());
        assertEquals(0, task.getSignMode());
    }

    @Test
    public void networkFailuresMapToNegativeCodes() {
        RequestManager manager = new RequestManager();
        // Timeouts map to -10, unknown hosts to -11, SSL failures to -15 and an
        // IllegalStateException to -1.
        assertEquals(-10, codeFor(manager, new SocketTimeoutException()));
        assertEquals(-11, codeFor(manager, new UnknownHostException()));
        assertEquals(-15, codeFor(manager, new SSLException("x")));
        assertEquals(-1, codeFor(manager, new IllegalStateException()));
    }

    /**
     * Returns the status code that setErrorCode writes into a fresh Response for the given
     * exception.
     */
    private static int codeFor(RequestManager manager, Exception e) {
        RequestManager.Response response = new RequestManager.Response();
        manager.setErrorCode(response, e);
        return response.statusCode;
    }

    @Test
    public void countingStreamCountsReadsAndSkips() throws Exception {
        CountingInputStream in = new CountingInputStream(new ByteArrayInputStream(RAW));
        in.read();
        in.read(new byte[10], 0, 10);
        in.skip(5);
        // One byte from read(), ten from the array read and five skipped give 1 + 10 + 5 = 16, so
        // skipped bytes are counted too.
        assertEquals(16, in.bytesRead);
    }
}
