/*
 * Requests a new TFA challenge for a split transaction through a POST to
 * split_tfa_retry_init_challenge under the given transaction id, with Body encoding and no
 * params() override.
 */
package com.yandex.pay.core.network.request.tfacodechallenge.split

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding

internal class SplitResendTfaCodeRequest(
    transactionId: String
) : Request() {

    override val requestName: String = "split_resend_tfa_code"

    override val method: RestMethod = RestMethod.POST

    override val requestPath: String =
        "api/v1/transactions/$transactionId/operations/split_tfa_retry_init_challenge"

    override val requestEncoding: RequestEncoding = RequestEncoding.Body
}
