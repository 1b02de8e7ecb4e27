/*
 * Models the split dialog as one of three states: loading, error, or ready with a plan and
 * optional credit-limit dates.
 */
package com.yandex.pay.widgets.info.internal.presentation.dialogs.split

import com.yandex.pay.widgets.info.internal.domain.model.SplitPlanValues

internal sealed interface SplitDialogState {

    data object Loading : SplitDialogState

    data object Error : SplitDialogState

    data class Ready(
        val splitData: SplitPlanValues,
        val credLimDates: String?,
    ) : SplitDialogState
}
