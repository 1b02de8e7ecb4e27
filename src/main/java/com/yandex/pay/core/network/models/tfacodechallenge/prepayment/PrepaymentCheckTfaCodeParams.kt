/*
 * A plain public holder of a TransactionId and a code string, with no serialization annotations.
 */
package com.yandex.pay.core.network.models.tfacodechallenge.prepayment

import com.yandex.pay.core.network.models.transaction.TransactionId

public data class PrepaymentCheckTfaCodeParams(
    public val transactionId: TransactionId,
    public val code: String,
)
