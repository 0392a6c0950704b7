package net.channel.client;

import java.io.Closeable;
import java.io.IOException;

// An open connection of the feedback channel.
public class ConnectionClient implements Closeable {
    public volatile boolean closed;

    @Override
    public void close() throws IOException {
        closed = true;
    }
}
