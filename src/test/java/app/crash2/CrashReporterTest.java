/*
 * Drives CrashReporter end to end against a MockWebServer. A crash is written as a report
 * directory under the config's report dir, flushReports zips each report and POSTs it to the
 * config's address, and a report is removed only after the server accepts it. The default
 * uncaught-exception handler installed by init is checked too: it writes a report and forwards to
 * NativeBridge.previousHandler unless the config's callback claims the crash. A separate SDK
 * CrashHandler is checked for forwarding to the handler set on it. Each test starts its own server
 * and calls init with a fresh config.
 */
package app.crash2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.diskcache.NativeBridge;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class CrashReporterTest {
    private MockWebServer server;
    private Application app;

    /**
     * Supplies only the report address; everything else, including the report directory the tests
     * count, comes from CrashConfig.
     */
    static final class Config extends CrashConfig {
        final String address;

        Config(String address) {
            this.address = address;
        }

        @Override
        public String getReportAddress() {
            return address;
        }
    }

    /**
     * claim is what handleCrash answers; handled counts onCrashHandled calls so a test can see
     * that a report was finished.
     */
    static final class Callback implements CrashCallback {
        final boolean claim;
        int handled;

        Callback(boolean claim) {
            this.claim = claim;
        }

        @Override
        public boolean handleCrash(Thread thread, Throwable throwable) {
            return claim;
        }

        @Override
        public void onCrashHandled() {
            handled++;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * listFiles returns null when the directory is absent, which counts as zero reports.
     */
    private static int reportCount(CrashConfig config) {
        File[] reports = config.getReportDir().listFiles();
        return reports == null ? 0 : reports.length;
    }

    @Test
    public void reportIsWrittenByTheCollectorsAndFlushedToTheReportAddress() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(200));
        Config config = new Config(server.url("/crash").toString());
        // false: the callback does not claim the crash, so it is only told when handling ends.
        Callback callback = new Callback(false);
        config.setCrashCallback(callback);
        CrashReporter.init(app, config);

        CrashReporter.reportThrowable(new IllegalStateException("boom"));
        // reportThrowable finishes before returning: the callback has been told once and the
        // report is already on disk.
        assertEquals(1, callback.handled);
        // Each report is a directory, and its stack trace goes into a file named stacktrace.txt.
        File report = config.getReportDir().listFiles()[0];
        String trace = new String(Files.readAllBytes(new File(report, "stacktrace.txt").toPath()), StandardCharsets.UTF_8);
        assertTrue(trace.contains("IllegalStateException: boom"));

        CrashReporter.flushReports();
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("POST", request.getMethod());
        List<String> names = new ArrayList<>();
        // The POST body is a zip of the report's files; only the entry names are checked.
        ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(request.getBody().readByteArray()));
        for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
            names.add(entry.getName());
        }
        assertTrue(names.contains("stacktrace.txt"));
        // Removal after a good upload happens off the test thread, so this polls up to 50 times
        // every 100 ms (5 s) for the directory to empty.
        for (int i = 0; i < 50 && reportCount(config) > 0; i++) {
            Thread.sleep(100);
        }
        assertEquals(0, reportCount(config));
    }

    @Test
    public void reportRefusedByTheServerIsKeptForTheNextFlush() throws Exception {
        // A 500 answer counts as refused, so the report must survive the flush.
        server.enqueue(new MockResponse().setResponseCode(500));
        Config config = new Config(server.url("/crash").toString());
        CrashReporter.init(app, config);
        CrashReporter.reportThrowable(new RuntimeException("x"));
        CrashReporter.flushReports();
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        // Gives the upload time to finish handling the 500 before checking that the report is
        // still there.
        Thread.sleep(300);
        assertEquals(1, reportCount(config));
    }

    @Test
    public void uncaughtCrashGoesToThePreviousHandlerUnlessTheCallbackClaimsIt() {
        final List<Throwable> forwarded = new ArrayList<>();
        Config config = new Config(server.url("/crash").toString());
        // true: the callback claims the first crash, so that crash must not reach the previous
        // handler.
        Callback callback = new Callback(true);
        config.setCrashCallback(callback);
        CrashReporter.init(app, config);
        // Set after init, yet the installed handler forwards here, so it reads this field at crash
        // time rather than at install.
        NativeBridge.previousHandler = (t, e) -> forwarded.add(e);
        // The installed handler is called directly, which runs the crash path without killing the
        // test thread.
        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();

        installed.uncaughtException(Thread.currentThread(), new RuntimeException("claimed"));
        assertTrue(forwarded.isEmpty());

        // Swapping the callback on the same config takes effect for the next crash, so the config
        // is read on each crash.
        config.setCrashCallback(new Callback(false));
        RuntimeException second = new RuntimeException("not claimed");
        installed.uncaughtException(Thread.currentThread(), second);
        assertEquals(1, forwarded.size());
        assertSame(second, forwarded.get(0));
        // Both crashes are written to disk whether claimed or not, giving 2 reports.
        assertEquals(2, reportCount(config));
    }

    @Test
    public void carrierSdkCrashHandlerForwardsToTheHandlerItWasGiven() {
        final List<Throwable> forwarded = new ArrayList<>();
        // The target handler is set through a static setter before any instance exists, and the
        // new instance still forwards to it.
        com.sdk.base.framework.handler.CrashHandler.setUncaughtExceptionHandler((t, e) -> forwarded.add(e));
        RuntimeException crash = new RuntimeException("sdk");
        new com.sdk.base.framework.handler.CrashHandler().uncaughtException(Thread.currentThread(), crash);
        assertEquals(1, forwarded.size());
        assertSame(crash, forwarded.get(0));
    }
}
