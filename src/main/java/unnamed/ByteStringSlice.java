/*
 * A ByteString view over a window of a larger byte array, starting at offset and running for
 * length bytes. Reads add offset to the requested index.
 */
package unnamed;

public final class ByteStringSlice extends ByteString {
    public final int length;
    public final int offset;

    public ByteStringSlice(byte[] bytes, int offset, int length) {
        super(bytes);
        ByteString.checkRange(offset, offset + length, bytes.length);
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final byte byteAt(int i) {
        int size = this.length;
        // One test covers both bounds. With length 4, i = 4 gives 4 - 5 = -1, and i = -1 sets the
        // sign bit through the OR, so either makes the result negative.
        if (((size - (i + 1)) | i) < 0) {
            if (i < 0) {
                throw new ArrayIndexOutOfBoundsException(FipsMode.prefixed(i, "Index < 0: "));
            }
            throw new ArrayIndexOutOfBoundsException(StackTraceFormatter.formatTwo(i, size, "Index > length: ", ", "));
        }
        return this.bytes[this.offset + i];
    }

    @Override
    public final byte internalByteAt(int i) {
        return this.bytes[this.offset + i];
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final int offsetInBytes() {
        return this.offset;
    }
}
