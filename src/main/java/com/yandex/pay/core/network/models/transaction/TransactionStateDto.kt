/*
 * Sealed set of transaction states, so an exhaustive when over TransactionStateDto must handle
 * every case; most states carry the URL, error or code data the next step needs.
 */
package com.yandex.pay.core.network.models.transaction

import com.yandex.pay.core.network.models.phone.Phone

internal sealed interface TransactionStateDto {

    data object Initial : TransactionStateDto

    data object Loading : TransactionStateDto

    data class Fingerprinting(
        val url: String
    ) : TransactionStateDto

    /**
     * Retry and submit budgets are separate counts; phone and secondsToRetry may be null.
     */
    data class TfaCodeChallenge(
        val transactionId: TransactionId,
        val phone: Phone?,
        val retryBudget: Int,
        val submitBudget: Int,
        val secondsToRetry: Int?
    ) : TransactionStateDto

    data class ThreeDSChallenge(
        val challengeUrl: String
    ) : TransactionStateDto

    data class Error(
        val error: TransactionErrorDto
    ) : TransactionStateDto

    data object Authorized : TransactionStateDto

    /**
     * Only qrUrl is required; trustPurchaseToken may be null.
     */
    data class NewSbpTokenRequest(
        val qrUrl: String,
        val trustPurchaseToken: String?
    ) : TransactionStateDto
}
