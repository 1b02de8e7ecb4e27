package com.yandex.pay

/**
 * Arguments related to the currently selected by user payment method passed to [PaymentSessionListener] callbacks.
 * @property selectedPaymentMethods Payment methods which are currently selected by the user.
 */
public data class SessionListenerArgs(
    val selectedPaymentMethods: List<PaymentMethodType> = listOf(PaymentMethodType.CARD)
)
