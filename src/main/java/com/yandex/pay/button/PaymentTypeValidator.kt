/*
 * Checks that each selected payment method type is also available, ignoring order and duplicates.
 */
package com.yandex.pay.button

import com.yandex.pay.PaymentMethodType

internal class PaymentTypeValidator {

    /**
     * An empty selection always passes; selected CARD and SPLIT against available CARD leaves
     * SPLIT, so false.
     */
    fun validate(
        availablePaymentMethods: List<PaymentMethodType>,
        selectedPaymentMethods: List<PaymentMethodType>,
    ): Boolean = (selectedPaymentMethods.toSet() - availablePaymentMethods.toSet()).isEmpty()
}
