/*
 * Carousel item for a new SBP token, with cashback and a selected, unselected or locked accessory
 * state.
 */
package com.yandex.pay.core.widgets.payments.contracts

internal data class NewSbpTokenContract(
    val cashback: CashbackInfo,
    val accessoryState: AccessoryState
) : CarouselContract {
    internal enum class AccessoryState {
        SELECTED,
        UNSELECTED,
        LOCKED,
    }
}
