/*
 * OutputStream that discards everything written; all three write overloads return at once without
 * checking offsets or lengths, and INSTANCE can be shared.
 */
package unnamed;

import java.io.OutputStream;

public final class NullOutputStream extends OutputStream {
    public static final NullOutputStream INSTANCE = new NullOutputStream();

    @Override // java.io.OutputStream
    public final void write(byte[] b) {
    }

    @Override // java.io.OutputStream
    public final void write(byte[] b, int off, int len) {
    }

    @Override // java.io.OutputStream
    public final void write(int b) {
    }
}
