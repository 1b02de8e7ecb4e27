/*
 * Holds a single lazily built Coil ImageLoader with SVG decoding, shared by every image load that
 * goes through it.
 */
package com.yandex.pay.core.design.coil

import android.content.Context
import coil.ImageLoader
import coil.decode.SvgDecoder

internal object ImageLoaderProvider {

    @Volatile
    private var _imageLoader: ImageLoader? = null

    private fun initImageLoader(context: Context): ImageLoader {
        return ImageLoader.Builder(context).apply {
            components {
                add(SvgDecoder.Factory())
            }
        }.build()
    }

    /**
     * Double-checked locking: the volatile field is read without the lock and then rechecked
     * inside synchronized, so concurrent first calls build only one loader from the first caller's
     * context.
     */
    fun getImageLoader(context: Context): ImageLoader = _imageLoader ?: synchronized(this) {
        _imageLoader ?: initImageLoader(context).also { _imageLoader = it }
    }
}
