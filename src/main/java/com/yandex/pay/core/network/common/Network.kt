package com.yandex.pay.core.network.common

import com.yandex.pay.core.network.request.Request
import okhttp3.Response

/**
 * Implementations return the raw Response; the caller has to close its body.
 */
internal interface Network {

    /**
     * Suspends while executing [Request]
     *
     * @return [Response]
     */
    suspend fun executeRequest(request: Request): Response
}
