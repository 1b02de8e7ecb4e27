/*
 * Submits a TFA code for a split transaction, matching the prepayment check in method, encoding
 * and body but posting to split_tfa_submit_challenge under the given transaction id.
 */
package com.yandex.pay.core.network.request.tfacodechallenge.split

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.tfacodechallenge.prepayment.PrepaymentCheckTfaCodeRequestDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import unnamed.RequestBodies
import unnamed.RequestParams

class SplitCheckTfaCodeRequest(
    transactionId: String,
    private val requestDto: PrepaymentCheckTfaCodeRequestDto,
) : Request() {

    override val requestName: String = "split_check_tfa_code"

    override val method: RestMethod = RestMethod.POST

    override val requestPath: String =
        "api/v1/transactions/$transactionId/operations/split_tfa_submit_challenge"

    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    override fun params(): RequestParams = RequestBodies.json(
        Json.instance.encode(
            PrepaymentCheckTfaCodeRequestDto.serializer(),
            requestDto,
        )
    )
}
