/*
 * Models what a Plus card widget shows: an optional id, one of five display states, balance,
 * cashback, logo URL and a card-network drawable. Every factory copies DEFAULT_STATE, so any field
 * a factory does not set keeps its default: no amount, cashback or logo, and the Plus card
 * drawable. DEFAULT_STATE itself is an error state of type OTHER.
 */
package com.yandex.pay.core.widgets.plus.card

import androidx.annotation.DrawableRes
import com.yandex.pay.core.design.R
import com.yandex.pay.core.finances.FinancialAmount

internal data class PlusCardInfo(
    val cardId: Id?,
    val state: State,
    val cardAmount: Amount?,
    val cashback: Cashback?,
    val logoUrl: String?,
    @DrawableRes val cardNetworkImageRes: Int,
) {
    companion object {
        val DEFAULT_STATE = PlusCardInfo(
            cardId = Id(""),
            state = State.Error(errorType = PlusCardErrorType.OTHER),
            cardAmount = null,
            cashback = null,
            logoUrl = null,
            cardNetworkImageRes = R.drawable.ypay_ic_plus_card,
        )

        /**
         * Only this factory sets cardAmount; cashback and logoUrl still stay null.
         */
        fun createSuccessPlusCard(
            cardId: String,
            balance: Amount,
        ): PlusCardInfo = DEFAULT_STATE.copy(
            cardId = Id(cardId),
            state = State.Content,
            cardAmount = balance,
        )

        /**
         * Only this factory replaces cardId: it becomes null when nonEmpty gives null, and is
         * otherwise wrapped in Id.
         */
        fun createErrorStatePlusCard(
            cardId: String? = null,
            errorType: PlusCardErrorType,
        ): PlusCardInfo = DEFAULT_STATE.copy(
            cardId = cardId.nonEmpty?.let { Id(it) },
            state = State.Error(errorType),
        )

        /**
         * Keeps DEFAULT_STATE's cardId; the optional reason text is carried inside the state.
         */
        fun createUnavailableStatePlusCard(
            sublineReasonText: String?
        ): PlusCardInfo = DEFAULT_STATE.copy(
            state = State.Unavailable(sublineReasonText),
        )

        fun createOpenStatePlusCard(): PlusCardInfo = DEFAULT_STATE.copy(
            state = State.NeedOpen,
        )

        fun createLoadingStatePlusCard(): PlusCardInfo = DEFAULT_STATE.copy(
            state = State.Loading,
        )
    }

    internal sealed interface State {
        object NeedOpen : State
        object Loading : State
        data class Error(val errorType: PlusCardErrorType) : State
        object Content : State
        data class Unavailable(val sublineReasonText: String?) : State
    }

    internal data class Id(
        val value: String,
    )

    internal data class Amount(
        val formattedValue: String?,
        val value: FinancialAmount?,
    )

    internal data class Cashback(
        val amount: Int,
        val shouldShowBadge: Boolean,
    )
}
