package com.yandex.pay.widgets.common.network.images

import android.content.Context
import android.os.StatFs
import unnamed.BA
import unnamed.BL
import unnamed.FA
import unnamed.Lr
import unnamed.Vd0
import unnamed.Wc
import unnamed.YZ
import unnamed.Yt
import unnamed.a00
import unnamed.a90
import unnamed.me0
import unnamed.qu
import unnamed.rA
import unnamed.wj0
import unnamed.yL

object ImageLoaderFactory {

    private const val MEM_CACHE_SIZE_BYTES: Int = 1024 * 1024
    private const val DISK_CACHE_SIZE_BYTES: Long = 10 * 1024 * 1024L

    private fun getDiskCacheSetup(context: Context, relative: String): Yt {
        val dispatcher = BA.a
        val codec = qu.a
        val shaStrategy = Lr.a
        val cacheDir = FA.E(context.cacheDir, relative)
        val dirPath = a90.b
        val directory = rA.h(cacheDir)

        // The percentage is fixed at zero, so the first branch always runs and the disk cache is
        // always 10 MiB; the StatFs path never executes.
        val adjustedSize = 0.0.let { pct ->
            if (pct <= 0) {
                DISK_CACHE_SIZE_BYTES
            } else {
                // A share of the free volume is clamped between 10 MiB and 250 MiB. For example,
                // 2% of a 64 GiB volume is about 1.3 GiB, which clamps to 250 MiB.
                try {
                    val stats = StatFs(directory.toFile().absolutePath)
                    val total = pct * stats.blockCountLong * stats.blockSizeLong
                    Wc.n(
                        total.toLong(),
                        DISK_CACHE_SIZE_BYTES,
                        250 * 1024 * 1024L
                    )
                } catch (e: Exception) {
                    DISK_CACHE_SIZE_BYTES
                }
            }
        }

        return me0(adjustedSize, shaStrategy, dispatcher, directory)
    }

    private fun getMemCacheSetup(context: Context): a00 {
        return YZ(context).apply {
            // The share is zero, so only the fixed 1 MiB memory cache size applies.
            b = 0.0
            c = MEM_CACHE_SIZE_BYTES
        }.a()
    }

    fun getImageLoader(context: Context, relative: String): yL = wj0(context).apply {
            // Both caches are built lazily, so no disk or StatFs work happens until the loader
            // first needs them.
            d = Vd0.H {
                getDiskCacheSetup(context, relative)
            }

            c = Vd0.H {
                getMemCacheSetup(context)
            }

            // Replace the loader options with a copy that has the third flag switched on
            val options = f_2 as BL
            f_2 = BL(options.a, options.b, true, options.d, options.e)
        }.u()
}
