/*
 * On the first setConfig, installs a process-wide uncaught-exception handler. collect writes each
 * crash into a new folder under the config's report directory: first stacktrace.txt, then every
 * handler may claim the crash and add files. An unclaimed crash goes on to the previously
 * installed handler. flush uploads the folders as zips on a new thread and deletes each one the
 * server accepts.
 */
package app.diskcache;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.crash2.CrashConfig;
import app.crash2.CrashContext;
import app.crash2.CrashHandler;

// The crash reporter's engine: writes one folder per crash (stack trace + collectors' attachments) and sends the
// folders to the report address on flush.
public final class NativeBridge {
    /**
     * Each use reads this once into a local, so a concurrent setConfig cannot mix two configs
     * within one crash or flush.
     */
    public static volatile CrashConfig config;

    public static Thread.UncaughtExceptionHandler previousHandler;

    public static boolean installed;

    public static final AtomicInteger sequence = new AtomicInteger();

    public static synchronized void setConfig(CrashConfig crashConfig) {
        config = crashConfig;
        // The default handler is replaced only once; later calls just swap the config, so the
        // handler never wraps itself.
        if (!installed) {
            installed = true;
            previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread thread, Throwable ex) {
                    boolean handled = collect(thread, ex);
                    // A claimed crash is not passed on to the earlier handler.
                    if (!handled && previousHandler != null) {
                        previousHandler.uncaughtException(thread, ex);
                    }
                }
            });
        }
    }

    public static void report(Throwable t) {
        collect(Thread.currentThread(), t);
    }

    // Writes the report; true when a collector claimed the crash.
    public static boolean collect(Thread thread, Throwable ex) {
        CrashConfig current = config;
        if (current == null) {
            return false;
        }
        // Time plus a per-process counter keeps folder names apart when two crashes land in the
        // same millisecond, such as 5000_1 and 5000_2.
        File dir = new File(current.getReportDir(), System.currentTimeMillis() + "_" + sequence.incrementAndGet());
        // mkdirs also creates the report directory itself; false, including when the folder
        // already exists, drops the report.
        if (!dir.mkdirs()) {
            return false;
        }
        try {
            PrintWriter writer = new PrintWriter(new File(dir, "stacktrace.txt"), "UTF-8");
            writer.println(thread.getName());
            ex.printStackTrace(writer);
            writer.close();
        } catch (IOException ignore) {
        }
        CrashContext context = new CrashContext(dir);
        boolean handled = false;
        // Every handler runs even after one claims the crash, and one that throws is passed over
        // so the others still add their part.
        for (CrashHandler handler : current.getHandlers()) {
            try {
                if (handler.handleException(thread, ex) == CrashHandler.HandleResult.HANDLED) {
                    handled = true;
                }
                handler.onCrash(context, thread, ex);
            } catch (Throwable ignore) {
            }
        }
        return handled;
    }

    // Sends the stored reports on a background thread; a report is deleted once the server took it.
    public static void flush() {
        final CrashConfig current = config;
        if (current == null) {
            return;
        }
        new Thread("crash-flush") {
            @Override
            public void run() {
                send(current);
            }
        }.start();
    }

    /**
     * synchronized makes concurrent flushes run one after another, so the second lists folders
     * only after the first deleted the sent ones. Returns how many were sent.
     */
    public static synchronized int send(CrashConfig current) {
        File[] reports = current.getReportDir().listFiles();
        if (reports == null) {
            return 0;
        }
        int sent = 0;
        for (File report : reports) {
            // A folder that fails to upload stays for the next flush; loose files in the report
            // directory are left alone.
            if (report.isDirectory() && upload(current.getReportAddress(), report)) {
                deleteTree(report);
                sent++;
            }
        }
        return sent;
    }

    public static boolean upload(String address, File report) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Content-Type", "application/zip");
            OutputStream out = connection.getOutputStream();
            // Each regular file of the folder becomes one zip entry named after it, streamed
            // straight into the request body; subfolders are skipped.
            ZipOutputStream zip = new ZipOutputStream(out);
            File[] files = report.listFiles();
            if (files != null) {
                byte[] buffer = new byte[8192];
                for (File file : files) {
                    if (!file.isFile()) {
                        continue;
                    }
                    zip.putNextEntry(new ZipEntry(file.getName()));
                    InputStream in = new FileInputStream(file);
                    try {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            zip.write(buffer, 0, n);
                        }
                    } finally {
                        in.close();
                    }
                    zip.closeEntry();
                }
            }
            // Closing the zip writes its central directory and ends the request body before the
            // response code is read.
            zip.close();
            int code = connection.getResponseCode();
            // Only a 2xx status counts as delivered; any other status or an exception keeps the
            // report.
            return code >= 200 && code < 300;
        } catch (Exception e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Deletes children before their folder, since File.delete cannot remove a non-empty directory;
     * failures are ignored.
     */
    public static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}
