package com.yandex.pay

/**
 * Payment method types.
 */
enum class PaymentMethodType {
    /**
     * Regular card payment.
     */
    CARD,

    /**
     * Split payment.
     */
    SPLIT,
}
