/*
 * Sets up an unauthenticated POST to the orders redirect path whose parameters are the JSON form
 * of a CreateRedirectIdDto, handed to the base Request through its overrides.
 */
package com.yandex.pay.core.network.request.redirect

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.redirect.CreateRedirectIdDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import unnamed.RequestBodies
import unnamed.RequestParams

class CreateRedirectIdRequest(
    private val redirectIdRequestDto: CreateRedirectIdDto
) : Request({ useAuth = false }) {

    override val requestName: String = "redirect_id"

    override val method: RestMethod = RestMethod.POST

    override val requestPath: String = "api/v1/orders/by-payment-url/redirect"

    override val requestEncoding: RequestEncoding = RequestEncoding.QueryForPost

    override fun params(): RequestParams = RequestBodies.json(
        Json.instance.encode(
            CreateRedirectIdDto.serializer(), redirectIdRequestDto
        )
    )
}
