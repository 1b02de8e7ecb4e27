/*
 * Each invoke builds a new PollingRequest bound to the given request and passes it, the stored
 * next step and impl.pollingOptions to startPolling.
 */
package com.yandex.pay.core.network.api.pay

import com.yandex.pay.core.network.polling.startPolling
import com.yandex.pay.core.network.request.Request

import kotlin.jvm.functions.Function2

internal class PollingStarter(
    private val nextPollingStep: Function2<*, *, *>,
    private val impl: YPayApiImpl
) {
    suspend operator fun invoke(request: Request): Any? = startPolling(
        pollingRequest = PollingRequest(impl, request)::invoke,
        nextPollingStep = nextPollingStep,
        options = impl.pollingOptions
    )
}
