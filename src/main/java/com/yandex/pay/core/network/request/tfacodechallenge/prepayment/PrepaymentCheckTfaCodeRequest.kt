/*
 * Submits a TFA code for a prepayment transaction as a POST whose path embeds the transaction id
 * and whose JSON body comes from a PrepaymentCheckTfaCodeRequestDto.
 */
package com.yandex.pay.core.network.request.tfacodechallenge.prepayment

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.tfacodechallenge.prepayment.PrepaymentCheckTfaCodeRequestDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import unnamed.RequestBodies
import unnamed.RequestParams

class PrepaymentCheckTfaCodeRequest(
    transactionId: String,
    private val requestDto: PrepaymentCheckTfaCodeRequestDto,
) : Request() {

    override val requestName: String = "prepayment_check_tfa_code"

    override val method: RestMethod = RestMethod.POST

    override val requestPath: String =
        "api/v1/transactions/$transactionId/operations/passport_tfa_submit_challenge"

    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    override fun params(): RequestParams = RequestBodies.json(
        Json.instance.encode(
            PrepaymentCheckTfaCodeRequestDto.serializer(),
            requestDto,
        )
    )
}
