package io.sink;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

/**
 * Receives a stream of bytes.
 */
public interface Sink extends Closeable, Flushable {
    /** Writes {@code byteCount} bytes from {@code source} to this sink. */
    void write(Buffer source, long byteCount) throws IOException;

    /**
     * Redeclared with write and timeout; throws IOException just as Flushable and Closeable do.
     */
    @Override
    void flush() throws IOException;

    /** Returns the timeout for this sink. */
    Timeout timeout();

    @Override
    void close() throws IOException;
}
