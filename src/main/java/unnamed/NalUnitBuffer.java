/*
 * Byte accumulator that, only while filling is true, appends ranges of a source buffer to data and
 * advances length.
 */
package unnamed;

import java.util.Arrays;

public final class NalUnitBuffer {

    public static final byte[] START_CODE = new byte[] { 0, 0, 1 };

    public boolean filling;

    public int state;

    public int length;

    public int startPosition;

    public byte[] data;

    public final void appendData(byte[] srcBuffer, int bufferOffset, int readOffset) {
        if (!this.filling) {
            return;
        }
        // bufferOffset is the start and readOffset the exclusive end of the range; data must
        // already be allocated, and a negative span makes System.arraycopy throw.
        int size = readOffset - bufferOffset;
        byte[] current = this.data;
        int capacity = current.length;
        int required = this.length + size;
        if (capacity < required) {
            // Grows to twice the needed size: length 10 plus 8 bytes into a 16-byte array gives a
            // 36-byte array.
            this.data = Arrays.copyOf(current, required * 2);
        }
        System.arraycopy(srcBuffer, bufferOffset, this.data, this.length, size);
        this.length += size;
    }
}
