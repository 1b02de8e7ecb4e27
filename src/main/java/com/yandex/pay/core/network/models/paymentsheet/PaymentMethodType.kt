/*
 * Enumerates three payment method kinds, without any serialization annotation.
 */
package com.yandex.pay.core.network.models.paymentsheet

internal enum class PaymentMethodType {
    CARD,
    SPLIT,
    SBP,
}
