/*
 * Runs one image load as a Kotlin coroutine body and turns its outcome into a result wrapper.
 * create copies the manager, request, context and target into a fresh instance and stores the
 * scope, and invoke chains create with invokeSuspend. invokeSuspend logs the start along with the
 * configured loader, asks that loader for a bitmap, logs the bitmap's byte count, and wraps either
 * the bitmap or the caught failure in an AsyncResultWrapper, so a load error comes back as a value
 * instead of being thrown.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import kotlin.jvm.functions.Function2;

public final class LoadImageCoroutine extends ContinuationBase implements Function2 {
    public final Context context;
    public final ImageRequest request;
    public final ImageTarget target;
    public Object scope;
    public final ImageLoadingManager manager;

    public LoadImageCoroutine(ImageLoadingManager manager, ImageRequest request, Context context, ImageTarget target, SuspendContinuation continuation) {
        // The arity 2 matches invoke, which takes the scope and the continuation.
        super(2, continuation);
        this.manager = manager;
        this.request = request;
        this.context = context;
        this.target = target;
    }

    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        ImageLoadingManager manager = this.manager;
        ImageRequest request = this.request;
        Context context = this.context;
        ImageTarget target = this.target;
        LoadImageCoroutine loadImageCoroutine = new LoadImageCoroutine(manager, request, context, target, continuation);
        // scope is set after construction and read back as the coroutine scope when invokeSuspend
        // runs.
        loadImageCoroutine.scope = obj;
        return loadImageCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every call builds a new instance, so repeated invocations never share the scope field,
        // and Unit is passed in as the resumed value.
        return ((LoadImageCoroutine) create((CoroutineScope2) obj, (SuspendContinuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object outcome;
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        // A failure result passed in is thrown here, before the try block, so it is not caught and
        // wrapped below.
        CoroutineUtils.throwOnFailure(obj);
        CoroutineScope2 coroutineScope = (CoroutineScope2) this.scope;
        try {
            ImageLoadingManager instance = ImageLoadingManager.INSTANCE;
            // The loader is read from the shared config on every run, so a change to the config
            // applies to the next load.
            RetryPolicy retryPolicy = ImageLoadingManager.config.imageLoader;
            ImageLoadingManager owner = this.manager;
            ImageRequest imageRequest = this.request;
            Logger2.debug(owner, ImageLoadingManager.describe(imageRequest, "Image loading started, imageLoader=" + retryPolicy));
            // The loader call returns its bitmap directly, so this body runs to completion without
            // suspending.
            Bitmap bitmap = retryPolicy.loadImage(this.context, this.request, this.target);
            ImageLoadingManager completedOwner = this.manager;
            ImageRequest completedRequest = this.request;
            // A null bitmap logs as "bitmap=null bytes", while a 100x100 ARGB_8888 bitmap, for
            // example, logs 40000.
            Integer byteCount = bitmap != null ? Integer.valueOf(bitmap.getByteCount()) : null;
            Logger2.debug(completedOwner, ImageLoadingManager.describe(completedRequest, "Image loading complete, bitmap=" + byteCount + " bytes"));
            outcome = bitmap;
        } catch (Throwable th) {
            // Any Throwable, including one thrown while logging, becomes a failure value, whereas
            // a null bitmap counts as a success that holds null.
            outcome = CoroutineUtils.createFailure(th);
        }
        return new AsyncResultWrapper(outcome);
    }
}
