/*
 * Describes a POST that creates a session binding for one checkout order. The order id is fixed
 * into the path at construction, while params() serializes the DTO into the body.
 */
package com.yandex.pay.core.network.request.transaction

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.SessionBindingRequestDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal class SessionBindingRequest(
    checkoutOrderId: String,
    private val sessionBindingRequestDto: SessionBindingRequestDto
) : Request() {
    override val requestName: String = "session_binding"

    override val method: RestMethod = RestMethod.POST
    /**
     * checkoutOrderId is used only here and is not kept as a property. For id "o1" the path is
     * api/v1/orders/o1/session-bindings.
     */
    override val requestPath: String = "api/v1/orders/$checkoutOrderId/session-bindings"
    override val requestEncoding: RequestEncoding = RequestEncoding.Body
    /**
     * The object is rebuilt on every call rather than cached, so each call reflects the DTO's
     * current state.
     */
    override fun params(): JsonObject {
        val json: Json = Json.Default
        // The DTO must serialize to a JSON object, otherwise jsonObject cannot produce the body
        // map.
        return json.encodeToJsonElement(SessionBindingRequestDto.serializer(), sessionBindingRequestDto).jsonObject
    }
}
