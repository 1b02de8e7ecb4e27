/*
 * Wraps several endpoints of a payment backend as suspend functions that move the call onto the IO
 * dispatcher and hand a typed request object to one private helper. The helper sends it through
 * BaseApi's sendRequest, turns a bad status or missing body into an exception, decodes the JSON
 * into a Payload envelope and returns its data. The base URL is fixed once from the environment
 * passed in. Callers get only a value or null, with no error detail.
 */
package com.yandex.pay.data.network.pay

import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.models.MerchantDataDto
import com.yandex.pay.core.network.models.Payload
import com.yandex.pay.core.network.models.UpgradeTokenRequestDto
import com.yandex.pay.core.network.models.cashback.ButtonCashbackDto
import com.yandex.pay.core.network.models.environment.Environment
import com.yandex.pay.core.network.models.publicdata.PublicDataResponseDto
import com.yandex.pay.core.network.models.UpgradeTokenResponseDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.cashback.ButtonCashbackRequest
import com.yandex.pay.core.network.request.publicdata.GetPublicDataRequest
import com.yandex.pay.core.network.request.user.UpgradePersonalizationTokenRequest
import com.yandex.pay.core.network.serializer.Serializer
import com.yandex.pay.data.network.common.BaseApi
import com.yandex.pay.data.network.pay.models.redirect.CreateRedirectIdDto
import com.yandex.pay.data.network.pay.models.redirect.CreateRedirectIdResponseDto
import com.yandex.pay.data.network.pay.models.redirect.PaymentUrlMetaInfoDto
import com.yandex.pay.data.network.pay.models.redirect.PaymentUrlMetaInfoResponseDto
import com.yandex.pay.data.network.pay.requests.redirect.CreateRedirectIdRequest
import com.yandex.pay.data.network.pay.requests.redirect.PaymentUrlMetaInfoRequest

import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import kotlinx.coroutines.withContext

import kotlin.reflect.typeOf

@SessionScope
internal class PayApi(
    env: Environment,
    serializer: Serializer,
    client: OkHttpClient
) : BaseApi(serializer, client) {

    /**
     * Computed once at construction; the when has no else branch, so it compiles only while it
     * covers every Environment value, and a new environment needs a branch here.
     */
    override val baseUrl = when (env) {
        Environment.DEV -> BaseUrl.PAY_DEV_URL.url
        Environment.SANDBOX -> BaseUrl.PAY_SANDBOX_URL.url
        Environment.PROD -> BaseUrl.PAY_PROD_URL.url
    }

    /**
     * The public data, token upgrade and cashback calls set useAuth = false on their requests,
     * while the two redirect calls keep the request class's own setting.
     */
    internal suspend fun getPublicData(merchantId: String): PublicDataResponseDto? {
        return withContext(Dispatchers.IO) {
            request<PublicDataResponseDto>(GetPublicDataRequest(merchantId) { useAuth = false })
        }
    }

    internal suspend fun upgradePersonalizationToken(token: UpgradeTokenRequestDto): UpgradeTokenResponseDto? {
        return withContext(Dispatchers.IO) {
            request<UpgradeTokenResponseDto>(UpgradePersonalizationTokenRequest(token) { useAuth = false })
        }
    }

    internal suspend fun getButtonCashback(merchantData: MerchantDataDto): ButtonCashbackDto? {
        return withContext(Dispatchers.IO) {
            request<ButtonCashbackDto>(ButtonCashbackRequest(merchantData) { useAuth = false })
        }
    }

    /**
     * No useAuth override here, so authentication follows CreateRedirectIdRequest's default.
     */
    internal suspend fun createRedirectId(createRedirectIdDto: CreateRedirectIdDto): CreateRedirectIdResponseDto? {
        return withContext(Dispatchers.IO) {
            request<CreateRedirectIdResponseDto>(CreateRedirectIdRequest(createRedirectIdDto))
        }
    }

    internal suspend fun getPaymentUrlMetaInfo(paymentUrlMetaInfoDto: PaymentUrlMetaInfoDto): PaymentUrlMetaInfoResponseDto? {
        return withContext(Dispatchers.IO) {
            request<PaymentUrlMetaInfoResponseDto>(PaymentUrlMetaInfoRequest(paymentUrlMetaInfoDto))
        }
    }

    // Sends the request and decodes the wrapped payload; any failure yields null.
    private suspend inline fun <reified T> request(request: Request): T? {
        // The nullable envelope type lets the catch branch below assign null to the same variable.
        val payload: Payload<T>? = try {
            val response = sendRequest(request)
            if (!response.isSuccessful) {
                // A status outside the success range, such as 404, becomes BadCodeException and
                // lands in the catch below, giving null.
                throw NetworkException.BadCodeException(request.requestName, response.requestId(), response.code)
            }
            val body = response.body
                ?: throw NetworkException.EmptyBodyException(request.requestName, response.requestId())
            // typeOf needs a reified T, which is why the helper is inline; the body is read as a
            // string once here.
            serializer.decodeFromJson(body.string(), typeOf<Payload<T>>())
        } catch (e: Throwable) {
            // Transport errors, bad codes, empty bodies and parse errors all end here the same
            // way, so callers cannot tell them apart.
            null
        }
        // The safe call yields null after a failure; otherwise the envelope's data is returned as
        // is.
        return payload?.data
    }
}
