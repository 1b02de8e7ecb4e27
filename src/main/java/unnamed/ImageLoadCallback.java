/*
 * Image-load callback that hands one in-app image's load result to a suspended coroutine. On
 * failure it resumes the CancellableContinuation with an InAppContentFetchingError wrapping the
 * FetchError. On success it stores the drawable's bitmap size in the ImageCacheStore reached
 * through the holder, keyed by in-app id and then by url, and then resumes with true. Both methods
 * catch anything thrown along the way, log it, and still return true.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import cloud.mindbox.mobile_sdk.inapp.domain.models.InAppContentFetchingError;
import cloud.mindbox.mobile_sdk.inapp.domain.models.Size;

import java.util.concurrent.ConcurrentHashMap;

public final class ImageLoadCallback implements ImageCallback {
    public final CancellableContinuation continuation;
    /**
     * Only its imageCache field is used, read in onResourceReady as the ImageCacheStore that keeps
     * image sizes.
     */
    public final AndroidKeystore holder;
    public final String inAppId;
    public final String url;

    public ImageLoadCallback(String str, String str2, CancellableContinuation cancellableContinuation, AndroidKeystore androidKeystore) {
        this.url = str;
        this.inAppId = str2;
        this.continuation = cancellableContinuation;
        this.holder = androidKeystore;
    }

    @Override // unnamed.ImageCallback
    public final boolean onLoadFailed(FetchError fetchError) {
        String str = this.url;
        String str2 = this.inAppId;
        CancellableContinuation cancellableContinuation = this.continuation;
        Object result;
        try {
            Logger2.debug(this, "loading image with url = " + str + " for inapp with id " + str2 + " failed");
            // The waiting coroutine is resumed with a failure result rather than a value, carrying
            // the original FetchError inside InAppContentFetchingError.
            cancellableContinuation.resumeWith(CoroutineUtils.createFailure(new InAppContentFetchingError(fetchError)));
            result = Boolean.TRUE;
        } catch (Throwable th) {
            result = CoroutineUtils.createFailure(th);
        }
        // Errors while reporting are logged and treated as handled
        Throwable error = ResultHelper.exceptionOrNull(result);
        if (error != null) {
            Logger2.error("Unknown error when loading image from network failed", this, error);
            result = Boolean.TRUE;
        }
        // By this point result is always Boolean.TRUE, since a failure was swapped for TRUE just
        // above, so every path returns true.
        return (Boolean) result;
    }

    @Override // unnamed.ImageCallback
    public final boolean onResourceReady(Object obj) {
        Drawable drawable = (Drawable) obj;
        String str = this.url;
        String str2 = this.inAppId;
        AndroidKeystore androidKeystore = this.holder;
        CancellableContinuation cancellableContinuation = this.continuation;
        Object result;
        try {
            Logger2.debug(this, "loading image with url = " + str + " for inapp with id " + str2 + " succeeded");
            ImageCacheStore imageCacheStore = (ImageCacheStore) androidKeystore.imageCache;
            // The drawable is converted to a bitmap once for each dimension, so a 320 by 200 image
            // is stored as Size(320, 200).
            int width = DrawableUtils.asBitmap(drawable).getWidth();
            int height = DrawableUtils.asBitmap(drawable).getHeight();
            imageCacheStore.getClass();
            Checks.checkNotNullParameter(str2, "");
            Checks.checkNotNullParameter(str, "url");
            ConcurrentHashMap concurrentHashMap = imageCacheStore.cache;
            // The inner map holds sizes by url for one in-app id. A missing inner map is created
            // here and stored by the put below, and putting an existing one back just replaces it
            // with itself. A second load of the same id and url overwrites the earlier size.
            ConcurrentHashMap concurrentHashMap2 = (ConcurrentHashMap) concurrentHashMap.get(str2);
            if (concurrentHashMap2 == null) {
                concurrentHashMap2 = new ConcurrentHashMap();
            }
            concurrentHashMap2.put(str, new Size(width, height));
            concurrentHashMap.put(str2, concurrentHashMap2);
            result = Boolean.TRUE;
            // The continuation is resumed only after the size is stored, so the size is already in
            // the cache before the waiting coroutine continues.
            cancellableContinuation.resumeWith(result);
        } catch (Throwable th) {
            result = CoroutineUtils.createFailure(th);
        }
        // Errors while reporting are logged and treated as handled
        Throwable error = ResultHelper.exceptionOrNull(result);
        if (error != null) {
            Logger2.error("Unknown error when loading image from network failed", this, error);
            result = Boolean.TRUE;
        }
        // As in onLoadFailed, errors are logged and this always returns true.
        return (Boolean) result;
    }
}
