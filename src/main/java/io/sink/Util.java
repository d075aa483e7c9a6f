package io.sink;

/**
 * Argument checks shared by the classes of this package.
 */
final class Util {
    private Util() {
    }

    /**
     * Throws if {@code offset} and {@code count} do not describe a range inside an array of
     * {@code arrayLength} bytes.
     */
    static void checkOffsetAndCount(long arrayLength, long offset, long count) {
        // The OR is negative when either value is; the subtraction cannot overflow once both are
        // known to be non-negative and offset is at most arrayLength.
        if ((offset | count) < 0 || offset > arrayLength || arrayLength - offset < count) {
            throw new ArrayIndexOutOfBoundsException(
                    String.format("size=%s offset=%s byteCount=%s", arrayLength, offset, count));
        }
    }
}
