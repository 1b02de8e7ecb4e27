/*
 * Display data for a saved card; the separate Id and TrustId wrappers keep its two string ids from
 * being mixed up.
 */
package com.yandex.pay.core.widgets.payments.contracts

internal data class UserCardInfo(
    val cardId: Id,
    val trustCardId: TrustId?,
    val bankLogo: BankLogo?,
    val last4Digits: String,
    val cardNetwork: String,
    val issuerBank: String,
    val cardNetworkImageRes: Int,
    val cashback: CashbackInfo,
) : UserPaymentMethodInfo {

    data class Id(
        val value: String
    )

    data class TrustId(
        val value: String
    )

    data class BankLogo(
        val lightLogoUrl: String?
    )

    /**
     * Reports cardId, not the nullable trustCardId, as the card's identity.
     */
    override fun extractId(): String = cardId.value
}
