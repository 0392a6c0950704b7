/*
 * Recycles byte arrays of one fixed size. acquire and release both lock the pool.
 */
package app.util2;

import java.util.ArrayDeque;

// Reusable byte buffers of one size.
public final class BufferPool {
    public final int size;

    public final ArrayDeque<byte[]> free = new ArrayDeque<>();

    public BufferPool(int size) {
        this.size = size;
    }

    public synchronized byte[] acquire() {
        byte[] buffer = free.poll();
        return buffer != null ? buffer : new byte[size];
    }

    public synchronized void release(byte[] buffer) {
        // Null or wrongly sized arrays are dropped, so acquire only hands out arrays of size
        // bytes. Reused arrays keep their old contents.
        if (buffer != null && buffer.length == size) {
            free.push(buffer);
        }
    }
}
