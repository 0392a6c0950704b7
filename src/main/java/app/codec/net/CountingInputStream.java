/*
 * Wraps another input stream and keeps a running total in the public bytesRead field of every byte
 * that a read or skip call reports as consumed. In RequestManager it sits directly on the HTTP
 * response body stream, beneath any GZIP layer, so the total counts the body bytes before
 * decompression.
 */
package app.codec.net;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

// Keeps a running count of the bytes read or skipped from the wrapped stream
public class CountingInputStream extends FilterInputStream {
    /**
     * Only grows: a read that returns -1 or 0 adds nothing, and the field is never reset by this
     * class.
     */
    public long bytesRead = 0;
    public InputStream stream;

    public CountingInputStream(InputStream inputStream) {
        super(inputStream);
        this.stream = inputStream;
    }

    @Override
    public int read() throws IOException {
        int b = this.stream.read();
        if (b != -1) {
            this.bytesRead++;
        }
        return b;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        // Calls the wrapped stream directly rather than super.read(buffer), because
        // FilterInputStream routes that through read(byte[], int, int), which would add the same
        // bytes a second time.
        int n = this.stream.read(buffer);
        if (n > 0) {
            this.bytesRead += n;
        }
        return n;
    }

    @Override
    public int read(byte[] buffer, int off, int len) throws IOException {
        int n = this.stream.read(buffer, off, len);
        if (n > 0) {
            this.bytesRead += n;
        }
        return n;
    }

    @Override
    public long skip(long n) throws IOException {
        long skipped = this.stream.skip(n);
        // skip may skip fewer bytes than asked, so the returned count is added rather than n.
        this.bytesRead += skipped;
        return skipped;
    }
}
