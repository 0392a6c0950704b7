/*
 * Gives crash collectors a place to write one report. FileStore copies or creates files in the
 * report folder, LogWriter copies a stream into it, and properties records named severities in
 * insertion order. The folder must already exist, since nothing here creates it.
 */
package app.crash2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

// One crash report being written: a folder of attached files plus named properties.
public class CrashContext {
    public enum Severity {
        INFO,
        WARNING,
        ERROR
    }

    public final File dir;

    /**
     * LinkedHashMap keeps first-set order; setting a name again replaces its severity without
     * moving it.
     */
    public final Map<String, Severity> properties = new LinkedHashMap<>();

    public final FileStore fileStore;

    public final LogWriter logWriter;

    public CrashContext(File dir) {
        this.dir = dir;
        this.fileStore = new FileStore(dir);
        this.logWriter = new LogWriter(dir);
    }

    public FileStore getFileStore() {
        return fileStore;
    }

    public LogWriter getLogWriter() {
        return logWriter;
    }

    public void setProperty(String name, Severity severity) {
        properties.put(name, severity);
    }

    /**
     * Copies until end of input, overwriting any file of that name; only the output is closed
     * here, and the input belongs to the caller.
     */
    public static void copy(InputStream in, File target) throws IOException {
        OutputStream out = new FileOutputStream(target);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            out.close();
        }
    }

    public static class FileStore {
        public final File dir;

        public FileStore(File dir) {
            this.dir = dir;
        }

        public void addFile(String name, File file) throws IOException {
            InputStream in = new FileInputStream(file);
            try {
                copy(in, new File(dir, name));
            } finally {
                in.close();
            }
        }

        public File createFile(String name) throws IOException {
            File file = new File(dir, name);
            // createNewFile returns false when the file exists, so an existing regular file is
            // reused as is. Only an outcome that leaves no regular file, such as a folder of that
            // name, throws.
            if (!file.createNewFile() && !file.isFile()) {
                throw new IOException("cannot create " + file);
            }
            return file;
        }
    }

    public static class LogWriter {
        public final File dir;

        public LogWriter(File dir) {
            this.dir = dir;
        }

        /**
         * Unlike FileStore.addFile, this closes the caller's stream, even when the copy fails.
         */
        public void write(String name, InputStream in) throws IOException {
            try {
                copy(in, new File(dir, name));
            } finally {
                in.close();
            }
        }
    }
}
