/*
 * Downloads an image from a URL on the IO dispatcher and wraps it as a BitmapDrawable using the
 * application's resources. It returns null when opening or decoding fails.
 */
package com.yandex.pay.core.network.tools

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.yandex.pay.core.di.context.ApplicationContext
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import kotlinx.coroutines.withContext
import java.net.URL
import java.net.URLConnection

internal class NetworkDrawableLoader(
    @ApplicationContext private val context: Context,
    private val dispatchers: CoroutineDispatchers,
) {

    private fun loadFromNetwork(uri: String): Drawable? {
        val stream = try {
            (FirebasePerfUrlConnection.instrument(URL(uri).openConnection()) as URLConnection).getInputStream()
        } catch (e: Exception) {
            // Any failure while opening the connection, such as a malformed URL or a network
            // error, yields null.
            return null
        }

        return try {
            // If decodeStream returns null, assigning it to the non-null Bitmap throws, so the
            // catch below also returns null. use closes the stream either way.
            val bitmap: Bitmap = stream.use { input ->
                BitmapFactory.decodeStream(input)
            }
            BitmapDrawable(context.resources, bitmap)
        } catch (e: Exception) {
            null
        }
    }

    suspend fun loadImage(uri: String): Drawable? = withContext(dispatchers.io) {
        loadFromNetwork(uri)
    }
}
