/*
 * Models the two parcelable bottom sheet outcomes, success or error, as a sealed set so callers
 * can match them exhaustively.
 */
package com.yandex.pay.base.presentation.features.creditsplit

import com.yandex.pay.core.navigation.bottomsheet.BottomSheetResult
import kotlinx.parcelize.Parcelize

sealed interface CreditSplitCardSettingResult : BottomSheetResult {

    @Parcelize
    data object Success : CreditSplitCardSettingResult

    @Parcelize
    data object Error : CreditSplitCardSettingResult
}
