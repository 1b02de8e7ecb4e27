/*
 * Pairs a saved card's info with its selection, which defaults to UNSELECTED.
 */
package com.yandex.pay.core.widgets.payments.contracts

internal data class UserCardContract(
    val stateView: UserCardInfo,
    val selection: UserPaymentMethodInfo.Selection = UserPaymentMethodInfo.Selection.UNSELECTED,
) : UserPaymentMethodContract
