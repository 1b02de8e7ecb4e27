/*
 * An SBP token payment method: a wrapped string id, a bank name and an optional logo URL;
 * extractId unwraps the id.
 */
package com.yandex.pay.core.widgets.payments.contracts

internal data class UserSbpTokenInfo(
    val id: Id,
    val bankLogo: BankLogo?,
    val bankName: String,
) : UserPaymentMethodInfo {

    @JvmInline
    internal value class Id(val value: String)

    data class BankLogo(
        val lightLogoUrl: String?
    )

    override fun extractId(): String = id.value
}
