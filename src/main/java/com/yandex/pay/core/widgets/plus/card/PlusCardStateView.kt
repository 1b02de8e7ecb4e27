/*
 * Pairs a Plus card's info with its selection flag; the default is unselected with PlusCardInfo's
 * default info.
 */
package com.yandex.pay.core.widgets.plus.card

internal data class PlusCardStateView(
    val isSelected: Boolean,
    val info: PlusCardInfo,
) {
    companion object {
        val DEFAULT_STATE = PlusCardStateView(
            isSelected = false,
            info = PlusCardInfo.DEFAULT_STATE,
        )
    }
}
