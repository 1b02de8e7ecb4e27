/*
 * Describes a GET for the sbp_members bank list; it has no params, so query encoding yields no
 * parameters and no body.
 */
package com.yandex.pay.core.network.request.banks

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding

internal class AvailablePaymentsBanksRequest : Request() {
    override val requestName = "available_payments_banks"

    override val requestPath = "api/v1/sbp_members"

    override val requestEncoding: RequestEncoding = RequestEncoding.Query

    override val method = RestMethod.GET
}
