/*
 * Shared contract for saved payment methods, giving a string id and selection states.
 */
package com.yandex.pay.core.widgets.payments.contracts

interface UserPaymentMethodInfo {
    fun extractId(): String

    enum class Selection {
        SELECTED,
        UNSELECTED,
        LOCKED,
    }
}
