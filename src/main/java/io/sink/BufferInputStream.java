/*
 * Exposes a BufferedSink as a java.io.InputStream, serving bytes from its buffer and asking
 * upstream for up to 2048 more only when that buffer is empty. Closing this stream closes the
 * BufferedSink itself.
 */
package io.sink;

import java.io.IOException;
import java.io.InputStream;

/**
 * An InputStream that reads from the buffer of a {@link BufferedSink}, refilling it from upstream
 * when it is empty.
 */
class BufferInputStream extends InputStream {
    final BufferedSink source;

    BufferInputStream(BufferedSink source) {
        this.source = source;
    }

    @Override public int available() throws IOException {
        if (source.closed) throw new IOException("closed");
        // buffer.size is a long, and capping it at Integer.MAX_VALUE keeps the cast from wrapping
        // negative.
        return (int) Math.min(source.buffer.size, Integer.MAX_VALUE);
    }

    @Override public void close() throws IOException {
        source.close();
    }

    @Override public int read() throws IOException {
        if (source.closed) throw new IOException("closed");
        if (source.buffer.size == 0) {
            long count = source.upstream.read(source.buffer, 2048L);
            if (count == -1) return -1;
        }
        // The mask keeps the result in 0..255, so a byte of -1 comes back as 255 rather than
        // looking like end of stream.
        return source.buffer.readByte() & 0xff;
    }

    @Override public int read(byte[] data, int offset, int byteCount) throws IOException {
        if (source.closed) throw new IOException("closed");
        Util.checkOffsetAndCount(data.length, offset, byteCount);

        if (source.buffer.size == 0) {
            long count = source.upstream.read(source.buffer, 2048L);
            if (count == -1) return -1;
        }
        // This may return fewer than byteCount bytes, since it returns only what is buffered after
        // at most one refill.
        return source.buffer.read(data, offset, byteCount);
    }

    @Override public String toString() {
        return source + ".inputStream()";
    }
}
