/*
 * Starts a transaction for a checkout order with a POST. The order id is fixed into the path, and
 * params() encodes the DTO into the body using this class's own Json instance. additionalHeaders()
 * supplies Accept and User-Agent values.
 */
package com.yandex.pay.core.network.request.transaction

import com.yandex.pay.core.network.common.Header
import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.StartTrxRequestDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import unnamed.buildJsonFormat

internal class StartTransactionRequest(
    checkoutOrderId: String,
    private val startTrxRequestDto: StartTrxRequestDto
) : Request() {

    /**
     * This format is built once per instance. With encodeDefaults = false, any DTO property still
     * equal to its declared default is left out of the body instead of being sent explicitly.
     */
    private val json: Json = buildJsonFormat {
        encodeDefaults = false
    }
    override val requestName: String = "start_transaction"

    override val method: RestMethod = RestMethod.POST
    override val requestPath: String = "api/v1/orders/$checkoutOrderId/transactions"
    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    /**
     * Reads the http.agent system property at call time. requireNotNull throws
     * IllegalArgumentException when the property is unset, which makes additionalHeaders() fail.
     */
    private fun getUserAgent(): String = requireNotNull(System.getProperty("http.agent"))

    override fun additionalHeaders(): Map<String, String> {
        return mapOf(
            Header.Accept.value to "application/json",
            Header.UserAgent.value to getUserAgent()
        )
    }

    override fun params(): JsonObject {

        return json.encodeToJsonElement(StartTrxRequestDto.serializer(), startTrxRequestDto).jsonObject
    }
}
