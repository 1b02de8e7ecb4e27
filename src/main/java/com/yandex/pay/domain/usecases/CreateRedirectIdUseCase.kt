/*
 * Asks the API to turn a payment URL into a redirect id, repeating the request until a response
 * arrives or polling options end it. The result is delivered as a one-element flow, and a null
 * element means no id was obtained.
 */
package com.yandex.pay.domain.usecases

import com.yandex.pay.core.mvi.usecases.UseCase
import com.yandex.pay.core.network.polling.PollingOptions
import com.yandex.pay.core.network.polling.PollingStep
import com.yandex.pay.core.network.polling.startPolling
import com.yandex.pay.data.network.pay.PayApi
import com.yandex.pay.data.network.pay.models.redirect.CreateRedirectIdDto
import com.yandex.pay.data.network.pay.models.redirect.CreateRedirectIdResponseDto
import com.yandex.pay.domain.models.RedirectId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

internal class CreateRedirectIdUseCase(
    private val api: PayApi,
) : UseCase<String, Flow<RedirectId?>>(Dispatchers.IO) {

    /**
     * The flow is cold, so polling starts only when it is collected, and it runs again on each new
     * collection.
     */
    override suspend fun run(params: String): Flow<RedirectId?> = flow {
        val result = startPolling(
            pollFunc = { pollingFunction(params) },
            nextStep = { nextStep(it) },
            options = POLLING_OPTIONS,
        )

        // Emits null when polling yields no success or when the final response carries no
        // redirectId.
        emit(result.getOrNull()?.redirectId?.let { RedirectId(it) })
    }

    private suspend fun pollingFunction(paymentUrl: String) =
        api.createRedirectId(CreateRedirectIdDto(paymentUrl))

    /**
     * Only a null response causes a retry. Any non-null response stops polling, even if its
     * redirectId is missing.
     */
    private fun nextStep(createRedirectIdResponse: CreateRedirectIdResponseDto?): PollingStep {
        if (createRedirectIdResponse == null) return PollingStep.Retry

        return PollingStep.Done
    }

    private companion object {
        /**
         * Requests are spaced 10 seconds apart, with a 5-minute overall timeout given to
         * startPolling.
         */
        val POLLING_OPTIONS = PollingOptions(
            nextInterval = 10.seconds,
            timeout = 5.minutes,
        )
    }
}
