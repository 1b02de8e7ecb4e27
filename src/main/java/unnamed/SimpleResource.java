/*
 * Wraps a byte array, file or bitmap as a Glide Resource; the constructor used sets kind, and
 * every accessor switches on it. Size comes from the array length, a fixed 1 for a file, or the
 * bitmap's byte size.
 */
package unnamed;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;
import com.bumptech.glide.load.engine.Resource;

import android.graphics.Bitmap;

import java.io.File;

public final class SimpleResource implements Resource {
    // 0 holds a byte array, 1 a file, 2 a bitmap.
    public final int kind;
    public final Object data;

    public SimpleResource(Bitmap data) {
        this.kind = 2;
        this.data = data;
    }

    private final void releaseBytes() {
    }

    private final void releaseFile() {
    }

    private final void releaseBitmap() {
    }

    @Override
    public final void recycle() {
        switch (this.kind) {
        }
    }

    @Override
    public final Class getResourceClass() {
        switch (this.kind) {
            case 0:
                return byte[].class;
            case 1:
                // Returns the runtime class of the stored file, so a File subclass reports its own
                // class rather than File.
                return ((File) this.data).getClass();
            default:
                return Bitmap.class;
        }
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return (byte[]) this.data;
            case 1:
                return (File) this.data;
            // Kind 2 takes the default branch, as would any other value.
            default:
                return (Bitmap) this.data;
        }
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                return ((byte[]) this.data).length;
            case 1:
                // A file counts as 1 no matter how large it is on disk.
                return 1;
            default:
                // Depends on the bitmap's config and size; a 100x100 ARGB_8888 bitmap gives 40000.
                return Util.getBitmapByteSize((Bitmap) this.data);
        }
    }

    public SimpleResource(byte[] bytes) {
        this.kind = 0;
        // A null array throws NullPointerException with this message, so no instance is created.
        Preconditions.checkNotNull(bytes, "Argument must not be null");
        this.data = bytes;
    }

    public SimpleResource(File file) {
        this.kind = 1;
        Preconditions.checkNotNull(file, "Argument must not be null");
        this.data = file;
    }
}
