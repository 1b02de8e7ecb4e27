/*
 * Lists the payment flows, each marking whether it runs offline through isOffline.
 */
package com.yandex.pay.core.models

internal enum class PaymentFlow(val isOffline: Boolean) {
    PAY_OFFLINE(true),
    PAY_BOX_OFFLINE(true),
    PAY_ONLINE(false),
}
