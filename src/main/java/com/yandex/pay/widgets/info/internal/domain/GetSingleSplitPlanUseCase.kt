/*
 * Picks one split plan for an amount from what GetSplitPlansUseCase returns, on the io dispatcher.
 * When no plan matches, the result is a successful null.
 */
package com.yandex.pay.widgets.info.internal.domain

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.widgets.info.internal.domain.model.SplitPlanValues
import java.math.BigDecimal
import kotlinx.coroutines.withContext

internal class GetSingleSplitPlanUseCase(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val getSplitPlansUseCase: GetSplitPlansUseCase,
) {
    suspend operator fun invoke(
        amount: BigDecimal,
        selectedPlanMonths: Int?,
    ): Result<SplitPlanValues?> = withContext(coroutineDispatchers.io) {
        // selectedPlanMonths matches plan months, not ids. The amount check uses compareTo, so a
        // sum of 100.00 matches 100, which equals would reject because the scales differ. A fetch
        // failure passes through unchanged.
        getSplitPlansUseCase(amount).mapCatching { splitInfo ->
            val fromResponseId =
                selectedPlanMonths?.let { months -> splitInfo.plans.firstOrNull { it.months == months } }

            // Selected term first, then the default plan, then a plan matching the amount.
            fromResponseId
                ?: splitInfo.plans.firstOrNull { it.id == splitInfo.defaultPlanId }
                ?: splitInfo.plans.firstOrNull { it.sum.compareTo(amount) == 0 }
        }
    }
}
