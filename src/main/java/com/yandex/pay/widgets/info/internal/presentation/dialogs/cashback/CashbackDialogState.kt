/*
 * Dialog states: Ready carries gift days and cashback amounts, while Loading and Error carry
 * nothing.
 */
package com.yandex.pay.widgets.info.internal.presentation.dialogs.cashback

internal sealed interface CashbackDialogState {
    data class Ready(
        val plusGiftDays: Long,
        val cashbackData: CashbackData,
    ) : CashbackDialogState
    data object Loading : CashbackDialogState
    data object Error : CashbackDialogState
}
