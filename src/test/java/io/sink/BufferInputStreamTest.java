/*
 * Checks the InputStream view that BufferedSink.inputStream() gives over a Source. ChunkedSource
 * hands out at most chunk bytes per read, so the stream has to refill its buffer many times. The
 * tests cover byte order and end of stream, available() counting only what is already buffered,
 * close reaching the source, and bounds checks that throw before anything is consumed.
 */
package io.sink;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import org.junit.Test;

public class BufferInputStreamTest {
    /** Serves a fixed byte array at most {@code chunk} bytes per read. */
    static final class ChunkedSource implements Source {
        final byte[] data;
        final int chunk;
        /**
         * Index of the next byte to serve; reaching data.length means end of source.
         */
        int pos;
        boolean closed;

        ChunkedSource(byte[] data, int chunk) {
            this.data = data;
            this.chunk = chunk;
        }

        @Override public long read(Buffer sink, long byteCount) {
            if (pos == data.length) return -1;
            // Example: 10 bytes in chunks of 4 are served as 4, 4, 2 and then -1.
            int count = (int) Math.min(Math.min(chunk, byteCount), data.length - pos);
            sink.write(data, pos, count);
            pos += count;
            return count;
        }

        @Override public void close() {
            closed = true;
        }
    }

    static byte[] bytes(int count) {
        byte[] data = new byte[count];
        // Values run past 127 so the unsigned conversion of read() is exercised.
        for (int i = 0; i < count; i++) data[i] = (byte) (i * 7);
        return data;
    }

    @Test public void readsAllBytesInOrderThenEndOfStream() throws IOException {
        byte[] data = bytes(100);
        InputStream in = new BufferedSink(new ChunkedSource(data, 7)).inputStream();

        byte[] out = new byte[data.length];
        out[0] = (byte) in.read();
        out[1] = (byte) in.read();
        // data[2] is 14. The comparison masks with 0xff because read() returns a byte as a value
        // from 0 to 255.
        assertEquals(data[2] & 0xff, in.read());
        out[2] = data[2];
        int pos = 3;
        while (pos < out.length) {
            int count = in.read(out, pos, out.length - pos);
            // A bulk read returns no more than one chunk of 7, so the loop must call again until
            // all 100 bytes are in.
            assertTrue(count > 0 && count <= 7);
            pos += count;
        }
        assertArrayEquals(data, out);
        assertEquals(-1, in.read());
        assertEquals(-1, in.read(new byte[4], 0, 4));
    }

    @Test public void availableCountsOnlyBufferedBytes() throws IOException {
        InputStream in = new BufferedSink(new ChunkedSource(bytes(10), 4)).inputStream();

        // Before any read nothing has been pulled from the source, so 0. The first read pulls one
        // chunk of 4 and takes one, leaving 3; two more taken leave 1.
        assertEquals(0, in.available());
        in.read();
        assertEquals(3, in.available());
        in.read(new byte[2], 0, 2);
        assertEquals(1, in.available());
    }

    @Test public void closeStopsReadingAndClosesUpstream() throws IOException {
        ChunkedSource source = new ChunkedSource(bytes(10), 4);
        InputStream in = new BufferedSink(source).inputStream();
        in.read();
        in.close();

        // After close the source is closed, and read, bulk read and available all throw.
        assertTrue(source.closed);
        assertThrows(IOException.class, in::read);
        assertThrows(IOException.class, () -> in.read(new byte[4], 0, 4));
        assertThrows(IOException.class, in::available);
    }

    @Test public void badOffsetsThrowAndConsumeNothing() throws IOException {
        byte[] data = bytes(10);
        InputStream in = new BufferedSink(new ChunkedSource(data, 4)).inputStream();
        byte[] out = new byte[4];

        // With a 4-byte array the cases are: negative offset, negative length, offset 5 past the
        // end even with length 0, and offset 3 plus length 2 past the end.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> in.read(out, -1, 1));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> in.read(out, 0, -1));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> in.read(out, 5, 0));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> in.read(out, 3, 2));
        // The first byte is still there, so the failed calls took nothing.
        assertEquals(data[0] & 0xff, in.read());
    }
}
