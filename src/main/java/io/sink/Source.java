package io.sink;

import java.io.Closeable;
import java.io.IOException;

/**
 * Supplies a stream of bytes.
 */
public interface Source extends Closeable {
    /**
     * Appends at most {@code byteCount} bytes to {@code sink} and returns how many were appended,
     * or -1 at the end of the stream.
     */
    long read(Buffer sink, long byteCount) throws IOException;

    @Override
    void close() throws IOException;
}
