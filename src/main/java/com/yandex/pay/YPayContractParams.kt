package com.yandex.pay

import com.yandex.pay.core.utils.annotation.PublicApi

/**
 * Contract parameters passed to Yandex Pay SDK.
 *
 * @param paymentSession Payment session used for checkout.
 * @param paymentData Payment data passed to SDK.
 *
 * @see PaymentSession
 * @see PaymentData
 */
@PublicApi
public data class YPayContractParams(
    val paymentSession: PaymentSession,
    val paymentData: PaymentData,
)
