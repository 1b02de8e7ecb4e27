package com.yandex.pay.widgets.common.network.images

import android.content.Context
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache

object ImageLoaderFactory {

    private const val MEM_CACHE_SIZE_BYTES: Int = 1024 * 1024
    private const val DISK_CACHE_SIZE_BYTES: Long = 10 * 1024 * 1024L

    // The disk cache is a fixed 10 MiB in a folder of the cache dir named [relative].
    private fun getDiskCacheSetup(context: Context, relative: String): DiskCache =
        DiskCache.Builder()
            .directory(context.cacheDir.resolve(relative))
            .maxSizeBytes(DISK_CACHE_SIZE_BYTES)
            .build()

    private fun getMemCacheSetup(context: Context): MemoryCache =
        MemoryCache.Builder(context).maxSizeBytes(MEM_CACHE_SIZE_BYTES).build()

    // Both caches are built lazily, so no disk work happens until the loader first needs them;
    // the loader respects the servers' cache headers.
    fun getImageLoader(context: Context, relative: String): ImageLoader = ImageLoader.Builder(context)
        .diskCache { getDiskCacheSetup(context, relative) }
        .memoryCache { getMemCacheSetup(context) }
        .respectCacheHeaders(true)
        .build()
}
