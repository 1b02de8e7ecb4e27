/*
 * Drives GIF playback by loading one decoded frame at a time through an image request and handing
 * each ready frame to the registered drawables. loadNextFrame and onFrameReady form a cycle. A
 * load sets loading and targets a DelayTarget bound to the main-thread handler. When onFrameReady
 * receives that frame, it shows it, releases the frame it replaces and asks for the next one. The
 * running, loading and recycled flags gate this cycle, and a frame that arrives while stopped is
 * parked in pendingFrame.
 */
package unnamed;

import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;

public final class GifFrameLoader {
    public final BitmapRecycler bitmapPool;
    public Bitmap bitmap;
    public int bitmapSize;
    public final ArrayList callbacks;
    public DelayTarget currentFrame;
    public final GifFrameDecoder decoder;
    public final Handler handler;
    public int height;
    public boolean loading;
    public DelayTarget nextFrame;
    public DelayTarget pendingFrame;
    public boolean recycled;
    public final ImageRequestManager requestManager;
    public ImageRequestBuilder requestBuilder;
    public boolean running;
    public int width;

    public GifFrameLoader(com.bumptech.glide.Glide glide, GifFrameDecoder decoder, int targetWidth, int targetHeight, Bitmap firstFrame) {
        BitmapRecycler pool = glide.a;
        ContextWrapper contextWrapper = glide.c;
        ImageRequestManager manager = com.bumptech.glide.Glide.with(contextWrapper.getBaseContext());
        ImageRequestManager builderManager = com.bumptech.glide.Glide.with(contextWrapper.getBaseContext());
        builderManager.getClass();
        // Every frame request decodes to a Bitmap, bypasses the disk cache, skips the memory cache
        // and is scaled to the target size; the frame transformation is added on top afterwards.
        ImageRequestBuilder builder = new ImageRequestBuilder(builderManager.glide, builderManager, Bitmap.class, builderManager.context).apply(ImageRequestManager.DECODE_TYPE_BITMAP).apply(((ImageRequestOptions) ((ImageRequestOptions) ((ImageRequestOptions) new ImageRequestOptions().diskCacheStrategy(CacheStrategy.NONE)).useAnimationPool()).skipMemoryCache()).override(targetWidth, targetHeight));
        this.callbacks = new ArrayList();
        this.requestManager = manager;
        Handler handler = new Handler(Looper.getMainLooper(), new FrameLoaderCallback(this, 0));
        this.bitmapPool = pool;
        this.handler = handler;
        this.requestBuilder = builder;
        this.decoder = decoder;
        // The first frame becomes the held bitmap and sets width, height and byte size until
        // decoded frames replace it.
        setFrameTransformation(IdentityTransformation.INSTANCE, firstFrame);
    }

    public final void setFrameTransformation(ImageTransformation transformation, Bitmap bitmap) {
        DrawableUtils.checkNotNull(transformation, "Argument must not be null");
        DrawableUtils.checkNotNull(bitmap, "Argument must not be null");
        this.bitmap = bitmap;
        // The transformation is added to the shared request builder, so every later frame request
        // is transformed as well.
        this.requestBuilder = this.requestBuilder.apply(new ImageRequestOptions().transform(transformation, true));
        this.bitmapSize = BitmapSizes.byteSize(bitmap);
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
    }

    public final void loadNextFrame() {
        // Nothing starts while stopped or while a request is outstanding, so at most one frame
        // loads at a time.
        if (!this.running || this.loading) {
            return;
        }
        DelayTarget pending = this.pendingFrame;
        // A frame parked while stopped is delivered first, without a new decode.
        if (pending != null) {
            this.pendingFrame = null;
            onFrameReady(pending);
            return;
        }
        this.loading = true;
        GifFrameDecoder decoder = this.decoder;
        GifHeader header = decoder.header;
        int frameCount = header.size;
        // The delay belongs to the frame at the pointer before it advances: 0 with no frames or a
        // negative pointer, -1 past the end, otherwise that frame's delay; for a pointer at 2
        // whose frame has delay 100, the next frame is due 100 ms from now.
        int delay = (frameCount <= 0 || decoder.framePointer < 0) ? 0 : (decoder.framePointer < 0 || decoder.framePointer >= frameCount) ? -1 : ((GifFrameInfo) header.elements.get(decoder.framePointer)).delay;
        long targetTime = SystemClock.uptimeMillis() + delay;
        // The pointer wraps to the start: with 5 frames, 4 advances to 0.
        int nextIndex = decoder.framePointer = (decoder.framePointer + 1) % decoder.header.size;
        this.nextFrame = new DelayTarget(this.handler, nextIndex, targetTime);
        // A random signature makes each request distinct, so a cached result for an earlier frame
        // is not reused even though the model is always the same decoder.
        ImageRequestBuilder builder = this.requestBuilder.apply((ImageRequestOptions) new ImageRequestOptions().signature(new FrameSignature(Math.random()))).load(decoder);
        builder.into(this.nextFrame, builder);
    }

    public final void onFrameReady(DelayTarget frame) {
        this.loading = false;
        Handler handler = this.handler;
        // After recycling, the frame is not shown but passed to the handler as message 2.
        if (this.recycled) {
            handler.obtainMessage(2, frame).sendToTarget();
            return;
        }
        if (!this.running) {
            // Kept until loadNextFrame runs again while running.
            this.pendingFrame = frame;
            return;
        }
        // A frame with no resource is not shown, but the next load is still requested below.
        if (frame.resource != null) {
            Bitmap bitmap = this.bitmap;
            if (bitmap != null) {
                // The first-frame bitmap goes back to the pool when the first decoded frame
                // arrives; clearing the field stops it from being returned twice.
                this.bitmapPool.put(bitmap);
                this.bitmap = null;
            }
            DelayTarget previous = this.currentFrame;
            this.currentFrame = frame;
            ArrayList callbacks = this.callbacks;
            // Iterating from the end keeps the loop valid if stopping a drawable removes it from
            // this list.
            for (int i = callbacks.size() - 1; i >= 0; i--) {
                GifDrawable drawable = (GifDrawable) ((FrameCallback) callbacks.get(i));
                Object callback = drawable.getCallback();
                // Walk up to the outermost drawable callback to see if it is still attached
                while (callback instanceof Drawable) {
                    callback = ((Drawable) callback).getCallback();
                }
                if (callback == null) {
                    drawable.stop();
                    drawable.invalidateSelf();
                } else {
                    drawable.invalidateSelf();
                    GifFrameLoader loader = (GifFrameLoader) drawable.state.frameLoader;
                    DelayTarget current = loader.currentFrame;
                    // Showing the last index counts one full loop: with 10 frames, index 9 raises
                    // loopCount, and with maxLoopCount 3 the drawable stops on the third such
                    // pass; -1 means no limit.
                    if ((current != null ? current.index : -1) == loader.decoder.header.size - 1) {
                        drawable.loopCount++;
                    }
                    int maxLoopCount = drawable.maxLoopCount;
                    if (maxLoopCount != -1 && drawable.loopCount >= maxLoopCount) {
                        drawable.stop();
                    }
                }
            }
            if (previous != null) {
                // The replaced frame is released only after the new one has become current.
                handler.obtainMessage(2, previous).sendToTarget();
            }
        }
        // Runs even for a null resource, and returns at once if playback has stopped.
        loadNextFrame();
    }
}
