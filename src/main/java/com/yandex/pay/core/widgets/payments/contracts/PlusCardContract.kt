/*
 * Wraps a PlusCardStateView as an item that is both BasePaymentContract and CarouselContract.
 */
package com.yandex.pay.core.widgets.payments.contracts

import com.yandex.pay.core.widgets.plus.card.PlusCardStateView

internal data class PlusCardContract(
    val plusCardInfo: PlusCardStateView,
) : BasePaymentContract, CarouselContract
