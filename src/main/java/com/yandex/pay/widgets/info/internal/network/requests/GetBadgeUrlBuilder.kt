/*
 * Builds the full URL for a badge request from a request type, render theme and amount. The
 * arguments go into a RequestDto along with the configured merchant id and a render style picked
 * by type. The DTO is serialized to a JSON object and turned into string parameters by the query
 * encoding. Those parameters are then added as query parameters to the payments base URL under the
 * badge path.
 */
package com.yandex.pay.widgets.info.internal.network.requests

import com.yandex.pay.widgets.common.model.CurrencyCode
import com.yandex.pay.widgets.common.network.api.NetworkEnvironment
import com.yandex.pay.widgets.common.network.requests.RequestEncoding
import com.yandex.pay.widgets.common.network.serializer.Serializer
import com.yandex.pay.widgets.info.api.model.config.WidgetsConfig
import com.yandex.pay.widgets.info.internal.di.WidgetsScope
import com.yandex.pay.widgets.info.internal.domain.model.RenderTheme
import com.yandex.pay.widgets.info.internal.network.requests.model.BadgeRenderData
import com.yandex.pay.widgets.info.internal.network.requests.model.BadgeRequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.math.BigDecimal

@WidgetsScope
internal class GetBadgeUrlBuilder(
    private val widgetsConfig: WidgetsConfig,
    private val networkEnvironment: NetworkEnvironment,
    private val serializer: Serializer,
) {

    /**
     * Fields are sent under their snake_case SerialName keys, and the amount is carried as text.
     */
    @Serializable
    data class RequestDto(
        @SerialName("type") val type: BadgeRequestType,
        @SerialName("merchant_id") val merchantId: String,
        @SerialName("amount") val amount: String,
        @SerialName("currency") val currency: CurrencyCode,
        @SerialName("render_data") val renderData: BadgeRenderData,
    )

    fun getUrl(
        type: BadgeRequestType,
        theme: RenderTheme,
        amount: BigDecimal,
    ): String {
        val data = getRequestDto(type, theme, amount)
        /**
         * RequestDto is a class, so it serializes to a JSON object and .jsonObject returns its
         * fields as the parameters to encode.
         */
        val encodedData = Json.encodeToJsonElement(
            serializer = RequestDto.serializer(),
            value = data,
        ).jsonObject

        val encodedRequestParameters = encoding.encodeRequest(
            params = encodedData,
            serializer = serializer,
        )

        /**
         * toHttpUrl throws IllegalArgumentException if paymentsUrl is not a valid http or https
         * URL, and addPathSegments splits the path into three segments added after any existing
         * path.
         */
        return networkEnvironment.paymentsUrl.toHttpUrl().newBuilder()
            .addPathSegments(REQUEST_PATH)
            .addQueryParameters(encodedRequestParameters.parameters)
            .build()
            .toString()
    }

    private fun HttpUrl.Builder.addQueryParameters(
        parameters: Map<String, String>
    ): HttpUrl.Builder = apply {
        // OkHttp percent-encodes each key and value, and parameters appear in the map's iteration
        // order.
        parameters.forEach { (key, value) -> addQueryParameter(key, value) }
    }

    private fun getRequestDto(
        type: BadgeRequestType,
        theme: RenderTheme,
        amount: BigDecimal
    ) = RequestDto(
        type = type,
        merchantId = widgetsConfig.merchantId.value,
        amount = amount.toString(),
        currency = CurrencyCode.RUB, // TODO HARDCODE
        renderData = getRenderData(type, theme),
    )

    private fun getRenderData(
        type: BadgeRequestType,
        theme: RenderTheme
    ): BadgeRenderData = when (type) {
        // The when has no else branch, so adding a new BadgeRequestType means adding a render
        // style here.
        BadgeRequestType.CASHBACK -> BadgeRenderData(theme, "default")
        BadgeRequestType.SPLIT -> BadgeRenderData(theme, "detailed")
    }

    private companion object {
        val encoding = RequestEncoding.Query
        const val REQUEST_PATH = "api/v1/badge"
    }
}
