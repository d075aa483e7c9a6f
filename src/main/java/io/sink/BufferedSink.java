package io.sink;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * Keeps a {@link Buffer} filled from an upstream {@link Source} and reads it as an InputStream.
 */
public final class BufferedSink implements Closeable {
    final Buffer buffer = new Buffer();
    final Source upstream;
    boolean closed;

    public BufferedSink(Source upstream) {
        this.upstream = upstream;
    }

    /** Returns a stream that reads the buffer, refilling it from upstream when it is empty. */
    public InputStream inputStream() {
        return new BufferInputStream(this);
    }

    /** Marks this closed, drops the buffered bytes and closes upstream. */
    @Override public void close() throws IOException {
        closed = true;
        buffer.clear();
        upstream.close();
    }
}
