/*
 * Adds the SDK, library, app and platform version headers to every request. The app version is
 * resolved once, when the interceptor is created.
 */
package com.yandex.pay.core.network.interceptor

import android.content.Context
import com.yandex.pay.core.di.context.ApplicationContext
import com.yandex.pay.core.network.common.Header
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds version headers for requests.
 */
internal class VersionInterceptor @Inject constructor(
    @ApplicationContext private val context: Context
) : Interceptor {

    /**
     * Any failure or a null versionName yields an empty string, so the AppVersion header is still
     * sent, possibly empty.
     */
    private val clientVersionName = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
    } catch (e: Exception) {
        ""
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().apply {
            // The SDK and library headers carry the same literal, and both platform headers are
            // "android"; each header() call replaces an existing value.
            header(Header.SdkVersion.value, "2.9.0")
            header(Header.LibVersion.value, "2.9.0")
            header(Header.AppVersion.value, clientVersionName)
            header(Header.Platform.value, "android")
            header(Header.PlatformSdk.value, "android")
        }.build()

        return chain.proceed(request)
    }
}
