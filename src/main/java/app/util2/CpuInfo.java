/*
 * Reports the highest CPU frequency as a US-formatted string and caches it in a static field after
 * the first call. getMaxFrequency asks countCores for the core count, reads one numeric file per
 * core index and keeps the largest value divided by a million. If no core file yields a value, it
 * reads one other file through readIntAfterKey, which finds a key at a line start and hands off to
 * parseIntAt. The result is then divided by a thousand. A lookup that finds nothing caches an
 * empty string.
 */
package app.util2;

import app.config.BytesHelper;
import sp.support.io.stream.IoUtils;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Pattern;

public class CpuInfo {
    /**
     * Null until the first call; the empty result is cached as well, so a failed lookup is never
     * retried.
     */
    public static String cachedFrequency;

    /**
     * Reads an int from a stream after a key expression.
     * This function returns as soon as a read int has finished.
     */
    public static int readIntAfterKey(String key, FileInputStream fis) throws IOException {
        // Only the first buffer is searched; matches across buffers are not handled.
        byte[] buffer = new byte[1024];
        // One read of at most 1024 bytes; at end of stream read is -1, the loop never runs and -1
        // is returned.
        int read = fis.read(buffer);
        for (int i = 0; i < read; i++) {
            // Check for a new line followed by the key expression.
            if ((buffer[i] == '\n') || (i == 0)) {
                // Steps past the newline so the match starts at the line's first byte; at index 0
                // nothing is skipped.
                if (buffer[i] == '\n') {
                    i++;
                }
                int j = i;
                while (j < read) {
                    // A mismatch ends this attempt and the outer loop resumes scanning for the
                    // next newline.
                    if (buffer[j] != key.charAt(j - i)) {
                        break;
                    }
                    // as soon as we reach the end of the key
                    if (j - i == key.length() - 1) {
                        // j is the key's last byte; parseIntAt skips forward to the first digit,
                        // so key "abc" on line "abc 42" yields 42.
                        return parseIntAt(buffer, j);
                    }
                    j++;
                }
            }
        }
        return -1;
    }

    public static String getMaxFrequency() {
        if (cachedFrequency != null) {
            return cachedFrequency;
        }
        int cpuCount = countCores();
        float maxFreq = -1.0f;
        int cpuIndex = 0;
        while (cpuIndex < cpuCount) {
            // The path is built from fixed pieces placed around the core index.
            String path = BytesHelper.concat(new byte[]{}, new byte[]{}) + cpuIndex + BytesHelper.concat(new byte[]{}, new byte[]{});
            File fileCpu = new File(path);
            if (fileCpu.exists()) {
                byte[] buffer = new byte[128];
                FileInputStream stream = null;
                try {
                    stream = new FileInputStream(fileCpu);
                    stream.read(buffer);
                    int endIndex = 0;
                    // Only leading ASCII digits are kept, so a trailing newline is dropped; with
                    // no digits the empty string makes parseFloat throw and the core is skipped.
                    while (buffer[endIndex] >= '0' && buffer[endIndex] <= '9' && endIndex < buffer.length) {
                        endIndex++;
                    }
                    float temp = Float.parseFloat(new String(buffer, 0, endIndex));
                    // For example, 2400000 becomes 2.4 and replaces the maximum if larger.
                    if (temp / 1000000 > maxFreq) {
                        maxFreq = temp / 1000000;
                    }
                } catch (Exception ignored) {
                } finally {
                    IoUtils.closeQuietly(stream);
                }
            }
            cpuIndex++;
        }
        // -1 is still the starting value, so this runs only when no core file produced a number.
        if (maxFreq == -1.0f) {
            FileInputStream stream = null;
            try {
                stream = new FileInputStream(BytesHelper.concat(new byte[]{}, new byte[]{}));
                int freqBound = readIntAfterKey(BytesHelper.concat(new byte[]{}, new byte[]{}), stream);
                // A missing key gives -1, so maxFreq becomes -0.001 and the negative check below
                // yields an empty string; 2400 gives 2.4.
                maxFreq = freqBound / 1000.0f;
            } catch (Exception ignored) {
            } finally {
                IoUtils.closeQuietly(stream);
            }
        }
        // Locale.US fixes '.' as the decimal separator, and two fraction digits turn 2.4567 into
        // "2.46".
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        nf.setMaximumFractionDigits(2);
        cachedFrequency = maxFreq < 0.0f ? "" : nf.format(maxFreq);
        return cachedFrequency;
    }

    public static class CpuDirFilter implements FileFilter {
        public CpuDirFilter() {
        }

        @Override
        public boolean accept(File pathname) {
            // Accepts a directory entry only when its whole name matches the pattern.
            if (Pattern.matches(BytesHelper.concat(new byte[]{}, new byte[]{}), pathname.getName())) {
                return true;
            }
            return false;
        }
    }

    public static final int countCores() {
        try {
            File dir = new File(BytesHelper.concat(new byte[]{}, new byte[]{}));
            File[] files = dir.listFiles(new CpuDirFilter());
            // listFiles returns null when the path is not a readable directory, and the resulting
            // exception falls back to the runtime's processor count.
            return files.length;
        } catch (Exception e) {
            return Runtime.getRuntime().availableProcessors();
        }
    }

    /**
     * Helper method for reading values.
     *
     * @param pos offset within the buffer.
     */
    public static int parseIntAt(byte[] buffer, int pos) {
        // Scanning stops at the end of the line or the buffer, returning -1 when no digit appears
        // first.
        while (pos < buffer.length && buffer[pos] != '\n') {
            if (Character.isDigit(buffer[pos])) {
                int fromIndex = pos + 1;
                while (fromIndex < buffer.length && Character.isDigit(buffer[fromIndex])) {
                    fromIndex++;
                }
                // Uses the bytes from pos up to fromIndex, each widened to a char with a zero high
                // byte; a run too long for an int throws NumberFormatException to the caller.
                return Integer.parseInt(new String(buffer, 0, pos, fromIndex - pos));
            }
            pos++;
        }
        return -1;
    }
}
