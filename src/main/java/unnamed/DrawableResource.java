/*
 * Wraps a Drawable as a Resource whose behaviour depends on type: type 0 treats the drawable as a
 * GifDrawable and reaches into its frame loader and decoder, any other value treats it as a
 * generic drawable. For GIFs, recycle stops playback, returns bitmaps and byte buffers to their
 * pools and cancels pending frame requests. getSize estimates the memory in bytes, get hands out a
 * fresh drawable sharing the same constant state, and initialize prepares the current bitmap for
 * drawing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableResource implements Resource, Initializable {
    public final Drawable drawable;
    public final int type;

    /**
     * Type 0 requires a GifDrawable, since recycle, initialize and getSize cast to it without
     * checking.
     */
    public DrawableResource(Drawable drawable, int i) {
        this.type = i;
        DrawableUtils.checkNotNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    private void noop() {
    }

    @Override // unnamed.Resource
    public final void recycle() {
        // Only GIF resources release anything; other drawables are left as they are.
        int i = this.type;
        if (i != 0) {
            return;
        }
        GifDrawable gifDrawable = (GifDrawable) this.drawable;
        gifDrawable.stop();
        gifDrawable.recycled = true;
        GifFrameLoader gifFrameLoader = (GifFrameLoader) gifDrawable.state.frameLoader;
        gifFrameLoader.frames.clear();
        Bitmap bitmap = gifFrameLoader.currentFrame;
        if (bitmap != null) {
            // The current frame goes back to the bitmap pool and its reference is cleared, so the
            // loader no longer holds the pooled bitmap.
            gifFrameLoader.bitmapPool.put(bitmap);
            gifFrameLoader.currentFrame = null;
        }
        gifFrameLoader.loading = false;
        FrameRequest frameRequest = gifFrameLoader.currentRequest;
        // Current, next and last frame requests are each cancelled through the request manager and
        // cleared, so no frame loads after recycling.
        if (frameRequest != null) {
            gifFrameLoader.requestManager.cancel(frameRequest);
            gifFrameLoader.currentRequest = null;
        }
        FrameRequest frameRequest2 = gifFrameLoader.nextRequest;
        if (frameRequest2 != null) {
            gifFrameLoader.requestManager.cancel(frameRequest2);
            gifFrameLoader.nextRequest = null;
        }
        FrameRequest frameRequest3 = gifFrameLoader.lastRequest;
        if (frameRequest3 != null) {
            gifFrameLoader.requestManager.cancel(frameRequest3);
            gifFrameLoader.lastRequest = null;
        }
        GifDecoder gifDecoder = gifFrameLoader.decoder;
        gifDecoder.header = null;
        GifBuffers gifBuffers = gifDecoder.buffers;
        byte[] bArr = gifDecoder.pixels;
        ByteArrayPool byteArrayPool = (ByteArrayPool) gifBuffers.byteArrayPool;
        // Byte and int arrays are returned only when both the array and the byte array pool exist;
        // without a pool they are simply dropped with the decoder's references.
        if (bArr != null && byteArrayPool != null) {
            byteArrayPool.put(bArr);
        }
        int[] iArr = gifDecoder.colors;
        if (iArr != null && byteArrayPool != null) {
            byteArrayPool.put(iArr);
        }
        Bitmap bitmap2 = gifDecoder.bitmap;
        // The decoder bitmap goes to the bitmap pool, which is cast and used without a null check.
        if (bitmap2 != null) {
            ((BitmapPool) gifBuffers.bitmapPool).put(bitmap2);
        }
        gifDecoder.bitmap = null;
        gifDecoder.data = null;
        gifDecoder.scratch = null;
        byte[] bArr2 = gifDecoder.block;
        if (bArr2 != null && byteArrayPool != null) {
            byteArrayPool.put(bArr2);
        }
        // Set last, after every buffer and request has been released.
        gifFrameLoader.recycled = true;
    }

    @Override // unnamed.Initializable
    public void initialize() {
        int i = this.type;
        Drawable drawable = this.drawable;
        // Non-GIF types prepare either a BitmapDrawable's bitmap or a GifDrawable's current frame;
        // any other drawable is left alone.
        if (i != 0) {
            if (drawable instanceof BitmapDrawable) {
                ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
                return;
            } else {
                if (drawable instanceof GifDrawable) {
                    ((GifFrameLoader) ((GifDrawable) drawable).state.frameLoader).currentFrame.prepareToDraw();
                    return;
                }
                return;
            }
        }
        ((GifFrameLoader) ((GifDrawable) drawable).state.frameLoader).currentFrame.prepareToDraw();
    }

    @Override // unnamed.Resource
    public final Class getResourceClass() {
        int i = this.type;
        Drawable drawable = this.drawable;
        switch (i) {
            // GIF resources report GifDrawable.class whatever the runtime subclass; others report
            // the drawable's own class.
            case 0:
                return GifDrawable.class;
            default:
                return drawable.getClass();
        }
    }

    @Override // unnamed.Resource
    public final int getSize() {
        switch (this.type) {
            case 0:
                GifFrameLoader gifFrameLoader = (GifFrameLoader) ((GifDrawable) this.drawable).state.frameLoader;
                GifDecoder gifDecoder = gifFrameLoader.decoder;
                // Sum of extra size, pixel buffer, data limit and colour table at 4 bytes per int;
                // for example, 0 + 100 + 500 + 256 × 4 gives 1624.
                return gifFrameLoader.extraSize + gifDecoder.pixels.length + gifDecoder.data.limit() + (gifDecoder.colors.length * 4);
            default:
                Drawable drawable = this.drawable;
                // Assumes 4 bytes per pixel, so 10 × 20 gives 800; the clamp makes a missing size
                // such as −1 × 10 (giving −40) report 1.
                return Math.max(1, drawable.getIntrinsicHeight() * drawable.getIntrinsicWidth() * 4);
        }
    }

    @Override // unnamed.Resource
    public final Object get() {
        Drawable drawable = this.drawable;
        Drawable.ConstantState constantState = drawable.getConstantState();
        // With a ConstantState, each caller gets its own drawable object sharing that state;
        // without one, the same instance is returned.
        return constantState == null ? drawable : constantState.newDrawable();
    }
}
