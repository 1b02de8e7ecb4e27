package com.yandex.pay.core.network.interceptor

import com.yandex.pay.core.network.connectivity.NetworkConnection
import com.yandex.pay.core.network.exceptions.NetworkException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that checks if the network connectivity is available before
 * making a request. If the network is unavailable, it checks again a few
 * times with a delay before giving up.
 *
 * @param networkConnection The [NetworkConnection] instance used to check for
 *  network connectivity.
 */
internal class NetworkConnectionInterceptor(val networkConnection: NetworkConnection) : Interceptor {

    /**
     * Intercepts the request chain and performs network connectivity checks. If the
     * network is unavailable, it retries the check up to [MAX_REQUESTS_RETRIES] times
     * with a delay before throwing a [NetworkException.MissingNetworkException].
     *
     * @param chain The [Interceptor.Chain] that provides access to the request being made.
     * @return The network response if the connection is successful.
     * @throws NetworkException.MissingNetworkException If the network is unavailable within the
     *  allotted retries.
     */
    @Suppress("ThrowsCount")
    override fun intercept(chain: Interceptor.Chain): Response {
        var curRetriesCount = 0
        // runBlocking blocks the OkHttp calling thread during the retry delays. This is acceptable
        // only because interceptors already run off the main thread.
        val response = runBlocking(Dispatchers.IO) {
            // Checks connectivity up to 3 times, 500 ms apart. The worst-case wait before failing
            // is 3 × 500 = 1500 ms, since the delay also runs after the last check.
            while (curRetriesCount < MAX_REQUESTS_RETRIES) {
                if (networkConnection.isNetworkAvailable()) {
                    // proceed runs inside the loop, so its own IOException propagates straight out
                    // and isn't retried here.
                    return@runBlocking chain.proceed(chain.request())
                }
                curRetriesCount++
                delay(RETRIES_TIMEOUT_MS)
            }
            null
        }

        // The request method, such as "GET", is passed as the requestName, so the message names
        // the method and not the endpoint.
        return response ?: throw NetworkException.MissingNetworkException(chain.request().method)
    }

    private companion object {

        private const val MAX_REQUESTS_RETRIES = 3
        private const val RETRIES_TIMEOUT_MS = 500L
    }
}
