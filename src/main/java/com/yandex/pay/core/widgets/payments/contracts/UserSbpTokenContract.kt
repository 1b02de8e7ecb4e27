/*
 * Saved SBP token item; unlike UserCardContract, its selection has no default and its cashback
 * sits here.
 */
package com.yandex.pay.core.widgets.payments.contracts

internal data class UserSbpTokenContract(
    val viewState: UserSbpTokenInfo,
    val selection: UserPaymentMethodInfo.Selection,
    val cashback: CashbackInfo,
) : UserPaymentMethodContract
