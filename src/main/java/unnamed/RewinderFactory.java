/*
 * Builds data rewinders for a data type chosen by kind: 0 wraps a ByteBuffer, 1 wraps any object,
 * and every other value wraps a ParcelFileDescriptor. getDataClass reports the matching class for
 * each kind except 1, which throws UnsupportedOperationException, so kind 1 can build rewinders
 * but cannot report its data class.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.nio.ByteBuffer;

public final class RewinderFactory implements DataFetcherFactory {

    public final int kind;

    public RewinderFactory(int i) {
        this.kind = i;
    }

    @Override
    public final DataRewinder buildRewinder(Object data) {
        switch (this.kind) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) data;
                return new ByteBufferRewinder(0, byteBuffer);
            case 1:
                return new ObjectRewinder(data, 1);
            default:
                ParcelFileDescriptor fd = (ParcelFileDescriptor) data;
                return new com.bumptech.glide.load.data.a(fd);
        }
    }

    @Override
    public final Class getDataClass() {
        switch (this.kind) {
            case 0:
                return ByteBuffer.class;
            case 1:
                throw new UnsupportedOperationException("Not implemented");
            default:
                return ParcelFileDescriptor.class;
        }
    }
}
