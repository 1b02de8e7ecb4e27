/*
 * Loads one split plan for the given amount and month count, plus credit-limit dates, and
 * publishes the outcome as a SplitDialogState. Loading runs from init and again on retry. Each
 * load first resets the state to Loading, then calls both use cases in turn, and passes the
 * elapsed time to the base class through onPopupRendered.
 */
package com.yandex.pay.widgets.info.internal.presentation.dialogs.split

import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.widgets.info.internal.domain.GetCredLimUseCase
import com.yandex.pay.widgets.info.internal.domain.GetSingleSplitPlanUseCase
import com.yandex.pay.widgets.info.internal.metrica.WidgetsMetrica
import com.yandex.pay.widgets.info.internal.presentation.dialogs.base.BaseWidgetsDialogViewModel
import com.yandex.pay.widgets.info.internal.remoteconfig.RemoteConfig

import java.math.BigDecimal

internal class SplitDialogViewModel(
    storeConfig: StoreConfig,
    private val amount: BigDecimal,
    private val selectedSplitPlanMonths: Int?,
    private val getSingleSplitPlanUseCase: GetSingleSplitPlanUseCase,
    private val getCredLimUseCase: GetCredLimUseCase,
    remoteConfig: RemoteConfig,
    widgetsMetrica: WidgetsMetrica
) : BaseWidgetsDialogViewModel<SplitDialogState>(
    storeConfig = storeConfig,
    initialState = SplitDialogState.Loading,
    remoteConfig = remoteConfig,
    widgetsMetrica = widgetsMetrica,
    metricaPopupType = METRICA_POPUP_TYPE
) {
    init {
        loadData(amount, selectedSplitPlanMonths)
    }

    /**
     * The state is set to Loading before fetching, so a retry from Error shows progress again. The
     * timer starts first, so the reported duration covers both fetches.
     */
    private fun loadData(amount: BigDecimal, selectedPlanMonths: Int?) = intent {
        val startTime = System.currentTimeMillis()

        reducer { SplitDialogState.Loading }

        val splitPlanResult = getSingleSplitPlanUseCase(amount, selectedPlanMonths)
        // Credit-limit dates are fetched even when the plan call fails, but they are only used in
        // the Ready state.
        val creditLimitDates = getCredLimUseCase()

        splitPlanResult.fold(
            onSuccess = { splitPlanValues ->
                onPopupRendered(System.currentTimeMillis() - startTime, splitPlanValues == null)
                reducer {
                    // A successful result that holds a null plan becomes Error, and in that case
                    // the second onPopupRendered argument above is true.
                    splitPlanValues?.let { values ->
                        SplitDialogState.Ready(
                            splitData = values,
                            credLimDates = creditLimitDates
                        )
                    } ?: SplitDialogState.Error
                }
            },
            onFailure = {
                onPopupRendered(System.currentTimeMillis() - startTime, true)
                reducer { SplitDialogState.Error }
            }
        )
    }

    override fun onRetry() {
        super.onRetry()
        loadData(amount, selectedSplitPlanMonths)
    }

    internal interface Factory {

        fun create(
            amount: BigDecimal,
            selectedSplitPlanMonths: Int?,
        ): SplitDialogViewModel
    }

    private companion object {
        const val METRICA_POPUP_TYPE = "split"
    }
}
