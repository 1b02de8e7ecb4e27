/*
 * Result a bottom sheet hands back: either the chosen bank id string or a data-free, parcelable
 * cancellation.
 */
package com.yandex.pay.base.presentation.features.payment.sbp

import com.yandex.pay.core.navigation.bottomsheet.BottomSheetResult
import kotlinx.parcelize.Parcelize

sealed interface SelectedBankIdResult : BottomSheetResult {
    @Parcelize
    data class Selected(
        public val id: String,
    ) : SelectedBankIdResult

    @Parcelize
    object Cancelled : SelectedBankIdResult
}
