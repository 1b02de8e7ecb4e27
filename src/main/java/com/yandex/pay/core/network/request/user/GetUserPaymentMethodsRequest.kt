/*
 * Issues a fixed GET to the mobile user_cards endpoint with no constructor arguments and no
 * params() override, so every instance describes the same call.
 */
package com.yandex.pay.core.network.request.user

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding

internal class GetUserPaymentMethodsRequest : Request() {

    override val requestName: String = "user_cards"

    override val method: RestMethod = RestMethod.GET

    override val requestPath = "api/mobile/v1/user_cards"

    override val requestEncoding: RequestEncoding = RequestEncoding.Query
}
