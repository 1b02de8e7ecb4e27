/*
 * Polls the meta info for a payment URL and emits one mapped result. run wraps startPolling in a
 * flow, passing the API call, the nextStep decision and fixed options. After polling, the
 * outcome's getOrNull value is cast to the response DTO and copied field by field into
 * PaymentUrlMetaInfo. When getOrNull gives null, the flow emits a single null.
 */
package com.yandex.pay.domain.usecases

import com.yandex.pay.core.mvi.usecases.UseCase
import com.yandex.pay.core.network.polling.PollingOptions
import com.yandex.pay.core.network.polling.PollingStep
import com.yandex.pay.core.network.polling.startPolling
import com.yandex.pay.data.network.pay.PayApi
import com.yandex.pay.data.network.pay.models.redirect.PaymentUrlMetaInfoDto
import com.yandex.pay.data.network.pay.models.redirect.PaymentUrlMetaInfoResponseDto
import com.yandex.pay.data.network.pay.models.redirect.SimplifiedPaymentStatus
import com.yandex.pay.domain.models.PaymentUrlMetaInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class PollPaymentUrlMetaInfoUseCase(
    private val api: PayApi,
) : UseCase<String, Flow<PaymentUrlMetaInfo?>>(Dispatchers.Default) {

    /**
     * The polling sits inside the flow builder, so nothing is requested until the flow is
     * collected, and each collection starts a fresh poll.
     */
    override suspend fun run(params: String) = flow {
        val result = startPolling(
            pollFunc = { pollingFunction(params) },
            nextStep = ::nextStep,
            options = POLLING_OPTIONS
        )
        // Casting to a nullable type lets a null outcome pass through, and it later maps to a null
        // emission.
        val response = result.getOrNull() as PaymentUrlMetaInfoResponseDto?

        val paymentUrlMetaInfo = response?.let {
            PaymentUrlMetaInfo(
                orderToken = it.orderToken,
                merchantId = it.merchantId,
                longUrl = it.longUrl,
                returnUrl = it.returnUrl,
                orderStatus = it.orderStatus,
                lastTransactionStatus = it.lastTransactionStatus
            )
        }

        emit(paymentUrlMetaInfo)
    }

    private suspend fun pollingFunction(paymentUrl: String) =
        api.getPaymentUrlMetaInfo(PaymentUrlMetaInfoDto(paymentUrl))

    // Polling stops once the last transaction has a known, non-pending status
    private fun nextStep(response: PaymentUrlMetaInfoResponseDto?): PollingStep {
        // Both checks are needed because a null response, a null status and PENDING must all
        // retry. For example, PENDING gives Retry, while any other non-null status gives Done.
        return if (
            response?.lastTransactionStatus != SimplifiedPaymentStatus.PENDING &&
            response?.lastTransactionStatus != null
        ) {
            PollingStep.Done
        } else {
            PollingStep.Retry
        }
    }

    private companion object {

        /**
         * These options are passed to startPolling: one second between attempts and a
         * thirty-minute overall limit.
         */
        val POLLING_OPTIONS = PollingOptions(
            nextInterval = 1.toDuration(DurationUnit.SECONDS),
            timeout = 30.toDuration(DurationUnit.MINUTES),
        )
    }
}
