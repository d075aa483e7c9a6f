package io.sink;

/**
 * A growable byte array holding bytes written by a {@link Source} until they are read.
 */
public final class Buffer {
    /** Number of bytes that can be read, starting at {@code pos} in {@code data}. */
    long size;
    private byte[] data = new byte[0];
    private int pos;

    /** Appends {@code byteCount} bytes of {@code source}, starting at {@code offset}. */
    public void write(byte[] source, int offset, int byteCount) {
        int end = pos + (int) size;
        if (end + byteCount > data.length) {
            // Unread bytes are moved to the front of a new array, so space before pos is not kept.
            byte[] grown = new byte[Math.max(2 * (int) size, (int) size + byteCount)];
            System.arraycopy(data, pos, grown, 0, (int) size);
            data = grown;
            pos = 0;
            end = (int) size;
        }
        System.arraycopy(source, offset, data, end, byteCount);
        size += byteCount;
    }

    /** Removes and returns the first byte; the caller makes sure the buffer is not empty. */
    byte readByte() {
        byte b = data[pos++];
        size--;
        if (size == 0) pos = 0;
        return b;
    }

    /**
     * Moves up to {@code byteCount} bytes into {@code sink} at {@code offset} and returns how many
     * were moved.
     */
    int read(byte[] sink, int offset, int byteCount) {
        int count = (int) Math.min(byteCount, size);
        System.arraycopy(data, pos, sink, offset, count);
        pos += count;
        size -= count;
        if (size == 0) pos = 0;
        return count;
    }

    /** Discards all buffered bytes. */
    void clear() {
        pos = 0;
        size = 0;
    }
}
