/*
 * Carousel item for adding a card, holding its selection and cashback.
 */
package com.yandex.pay.core.widgets.payments.contracts

internal data class AddNewCardContract(
    val isSelected: Boolean,
    val cashback: CashbackInfo,
) : CarouselContract
