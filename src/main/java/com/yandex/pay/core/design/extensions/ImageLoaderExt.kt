/*
 * Loads images into an ImageView with the shared loader from ImageLoaderProvider. It builds a Coil
 * request that targets the view and lets callers add their own request options.
 */
package com.yandex.pay.core.design.extensions

import coil.target.ImageViewTarget
import android.widget.ImageView
import com.yandex.pay.core.design.coil.ImageLoaderProvider
import coil.request.Disposable
import coil.request.ImageRequest

internal fun ImageView.loadImageWith(
    data: Any?,
    builder: ImageRequest.Builder.() -> Unit = {},
): Disposable {
    val imageLoader = ImageLoaderProvider.getImageLoader(context)
    val request = ImageRequest.Builder(context).apply {
        data(data)
        target(ImageViewTarget(this@loadImageWith))
        // The caller's builder runs after data and target are set, so it can override either of
        // them.
        builder()
    }.build()
    // The request is enqueued asynchronously, and the returned Disposable lets callers cancel it.
    return imageLoader.enqueue(request)
}

internal fun ImageView.loadImage(data: Any?): Disposable {
    return loadImageWith(data)
}

internal fun ImageView.loadImage(data: Any?, onError: Int): Disposable {
    return loadImageWith(data) { error(onError) }
}
