/*
 * Describes a GET that checks one transaction: the id given to the constructor goes straight into
 * the path, and no params() override adds anything else.
 */
package com.yandex.pay.core.network.request.transaction

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding

internal class CheckTransactionRequest(transactionId: String) : Request() {
    override val requestName: String = "check_transaction"

    override val method: RestMethod = RestMethod.GET
    /**
     * The id is inserted verbatim, so transactionId "t1" gives the path api/v1/transactions/t1.
     */
    override val requestPath: String = "api/v1/transactions/$transactionId"
    override val requestEncoding: RequestEncoding = RequestEncoding.Query
}
