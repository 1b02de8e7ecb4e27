/*
 * Fetches cashback, split-payment plans and remote config for the configured merchant from two
 * backends, returning each as a Result instead of throwing. Each public call builds a request DTO
 * from the merchant id in WidgetsConfig and sends it through NetworkExecutor to either the
 * payments or the frontback base URL. It then checks that a body is present, checks the status
 * code, and decodes the JSON text with the shared Serializer. Payments replies are unwrapped from
 * PayloadDto to its data field, while the frontback config is decoded as-is. The private helpers
 * express the same send-check-decode steps in generic form.
 */
package com.yandex.pay.widgets.info.internal.network

import com.yandex.pay.widgets.common.network.api.NetworkEnvironment
import com.yandex.pay.widgets.common.network.api.NetworkExecutor
import com.yandex.pay.widgets.common.network.api.NetworkUrl
import com.yandex.pay.widgets.common.network.exceptions.NetworkException
import com.yandex.pay.widgets.common.network.requests.Request
import com.yandex.pay.widgets.common.network.serializer.Serializer
import com.yandex.pay.widgets.common.network.serializer.decodeFromJson
import com.yandex.pay.widgets.info.api.model.config.WidgetsConfig
import com.yandex.pay.widgets.info.internal.di.WidgetsScope
import com.yandex.pay.widgets.info.internal.network.requests.cashback.CashbackRequestDto
import com.yandex.pay.widgets.info.internal.network.requests.cashback.CashbackResponseDto
import com.yandex.pay.widgets.info.internal.network.requests.cashback.CheckoutSheetDto
import com.yandex.pay.widgets.info.internal.network.requests.cashback.GetCashbackRequest
import com.yandex.pay.widgets.info.internal.network.requests.common.CurrencyCodeDto
import com.yandex.pay.widgets.info.internal.network.requests.common.PayloadDto
import com.yandex.pay.widgets.info.internal.network.requests.remoteconfig.GetRemoteConfigRequest
import com.yandex.pay.widgets.info.internal.network.requests.remoteconfig.RemoteConfigDto
import com.yandex.pay.widgets.info.internal.network.requests.split.GetSplitPlansRequest
import com.yandex.pay.widgets.info.internal.network.requests.split.SplitPlansRequestDto
import com.yandex.pay.widgets.info.internal.network.requests.split.SplitPlansResponseDto
import java.math.BigDecimal
import okhttp3.ResponseBody

@WidgetsScope
internal class WidgetsApi(
    private val widgetsConfig: WidgetsConfig,
    private val networkEnvironment: NetworkEnvironment,
    private val networkExecutor: NetworkExecutor,
    private val serializer: Serializer,
) {
    /**
     * Both base URLs are fixed once at construction from the injected environment, so an instance
     * talks to the same environment for its whole life.
     */
    private val paymentsUrl = NetworkUrl(networkEnvironment.paymentsUrl)
    private val frontbackUrl = NetworkUrl(networkEnvironment.frontbackUrl)

    /**
     * The amount is sent as BigDecimal.toString(), which keeps its scale, e.g. 1500.50 goes out as
     * "1500.50"; the currency is always RUB and usage is always true.
     */
    suspend fun getCashback(amount: BigDecimal): Result<CashbackResponseDto> {
        val request = GetCashbackRequest(
            requestDto = CashbackRequestDto(
                checkoutSheet = CheckoutSheetDto(
                    merchantId = widgetsConfig.merchantId.value,
                    cartTotal = amount.toString(),
                    currencyCode = CurrencyCodeDto.RUB
                ),
                usage = true,
            )
        )
        // Any exception thrown inside, whether from the executor, the two checks or JSON decoding,
        // becomes a failed Result rather than reaching the caller.
        return runCatching {
            val response = networkExecutor.executeRequest(
                networkUrl = paymentsUrl,
                request = request,
            )

            // The body is checked before the status, so an error response that has no body fails
            // with EmptyBodyException instead of a BadCodeException carrying the code.
            val body = response.body ?: throw NetworkException.EmptyBodyException(request.requestName)
            if (!response.isSuccessful) {
                throw NetworkException.BadCodeException(request.requestName, response.code)
            }

            val bodyText = body.string()
            // Payments replies wrap the useful object in PayloadDto, and only its data field is
            // returned.
            val bodyDto = serializer.decodeFromJson<PayloadDto<CashbackResponseDto>>(bodyText).data
            bodyDto
        }
    }

    suspend fun getRemoteConfig(): Result<RemoteConfigDto> {
        val request = GetRemoteConfigRequest(
            merchantId = widgetsConfig.merchantId.value,
            serviceToken = networkEnvironment.serviceToken,
        )
        return runCatching {
            val response = networkExecutor.executeRequest(
                networkUrl = frontbackUrl,
                request = request,
            )
            val body = response.body ?: throw NetworkException.EmptyBodyException(request.requestName)
            if (!response.isSuccessful) {
                throw NetworkException.BadCodeException(request.requestName, response.code)
            }
            // The decode target RemoteConfigDto is inferred from the method's return type; unlike
            // the payments calls, there is no PayloadDto envelope to strip.
            serializer.decodeFromJson(body.string())
        }
    }

    /**
     * Same flow as getCashback against the payments URL; orderAmount uses the same toString form,
     * and inventory is always true.
     */
    suspend fun getSplitPlans(amount: BigDecimal): Result<SplitPlansResponseDto> {
        val request = GetSplitPlansRequest(
            requestDto = SplitPlansRequestDto(
                merchantId = widgetsConfig.merchantId.value,
                currencyCode = CurrencyCodeDto.RUB,
                orderAmount = amount.toString(),
                inventory = true,
            )
        )
        return runCatching {
            val response = networkExecutor.executeRequest(
                networkUrl = paymentsUrl,
                request = request,
            )
            val body = response.body ?: throw NetworkException.EmptyBodyException(request.requestName)
            if (!response.isSuccessful) {
                throw NetworkException.BadCodeException(request.requestName, response.code)
            }
            val bodyText = body.string()
            val bodyDto = serializer.decodeFromJson<PayloadDto<SplitPlansResponseDto>>(bodyText).data

            bodyDto
        }
    }

    /**
     * Reified T lets decodeFromJson see the full PayloadDto<T> type at runtime, which is why this
     * function has to be inline.
     */
    private suspend inline fun <reified T> sendPaymentsRequest(request: Request): Result<T> =
        runCatching {
            val response = networkExecutor.executeRequest(
                networkUrl = paymentsUrl,
                request = request,
            )

            val body = response.body ?: throw NetworkException.EmptyBodyException(request.requestName)
            if (!response.isSuccessful) {
                throw NetworkException.BadCodeException(request.requestName, response.code)
            }

            serializer.decodeFromJson<PayloadDto<T>>(body.string()).data
        }

    /**
     * Frontback counterpart of sendPaymentsRequest: it decodes the body straight into T, with no
     * PayloadDto unwrapping.
     */
    private suspend inline fun <reified T> sendFrontbackRequest(request: Request): Result<T> =
        runCatching {
            val response = networkExecutor.executeRequest(
                networkUrl = frontbackUrl,
                request = request,
            )
            val body = response.body ?: throw NetworkException.EmptyBodyException(request.requestName)
            if (!response.isSuccessful) {
                throw NetworkException.BadCodeException(request.requestName, response.code)
            }

            serializer.decodeFromJson<T>(body.string())
        }

    /**
     * Generic form that takes any base URL and a decoder receiving the raw ResponseBody. The
     * decoder is crossinline because it runs inside the runCatching lambda, so it cannot make a
     * non-local return. The suppression silences the inspection for blocking body reads inside
     * suspend code.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    private suspend inline fun <T> sendRequest(
        networkUrl: NetworkUrl,
        request: Request,
        crossinline decoder: (ResponseBody) -> T,
    ): Result<T> = runCatching {
        val response = networkExecutor.executeRequest(
            networkUrl = networkUrl,
            request = request,
        )
        val body = response.body ?: throw NetworkException.EmptyBodyException(request.requestName)
        if (!response.isSuccessful) {
            throw NetworkException.BadCodeException(request.requestName, response.code)
        }
        val responseBody: T = decoder(body)
        responseBody
    }
}
