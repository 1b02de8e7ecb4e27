/*
 * Loads the cashback breakdown for a fixed purchase amount and exposes it as a dialog state that
 * moves from Loading to Ready or Error. Loading starts as soon as the view model is built and
 * again on every retry. Both paths run through loadData, which reads the remote config, calls the
 * cashback use case and reports render time and outcome to the base class.
 */
package com.yandex.pay.widgets.info.internal.presentation.dialogs.cashback

import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.widgets.info.internal.domain.GetCashbackUseCase
import com.yandex.pay.widgets.info.internal.metrica.WidgetsMetrica
import com.yandex.pay.widgets.info.internal.presentation.dialogs.base.BaseWidgetsDialogViewModel
import com.yandex.pay.widgets.info.internal.remoteconfig.RemoteConfig
import com.yandex.pay.widgets.info.internal.remoteconfig.RemoteConfigState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.math.BigDecimal

internal class CashbackDialogViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    @Assisted private val amount: BigDecimal,
    private val getCashbackUseCase: GetCashbackUseCase,
    private val remoteConfig: RemoteConfig,
    widgetsMetrica: WidgetsMetrica
) : BaseWidgetsDialogViewModel<CashbackDialogState>(
    storeConfig,
    CashbackDialogState.Loading,
    remoteConfig,
    widgetsMetrica,
    METRICA_POPUP_TYPE
) {

    /**
     * Lets the injector supply the purchase amount at creation time, while every other dependency
     * comes from the graph.
     */
    @AssistedFactory
    interface Factory {
        fun create(amount: BigDecimal): CashbackDialogViewModel
    }

    init {
        loadData(amount)
    }

    /**
     * Runs the base retry handling first, then repeats the same load for the amount held since
     * construction.
     */
    override fun onRetry() {
        super.onRetry()
        loadData(amount)
    }

    private fun loadData(amount: BigDecimal) {
        intent {
            // Captured before the state is reset, so the reported render time covers the whole
            // load from Loading to the final state.
            val startTime = System.currentTimeMillis()
            reducer { CashbackDialogState.Loading }
            // Requires the remote config to already be in the Loaded state; any other state makes
            // this cast throw inside the intent.
            val config = (remoteConfig.getConfig() as RemoteConfigState.Loaded)
            getCashbackUseCase(amount).fold(
                onSuccess = {
                    reducer {
                        // Reported from inside the reducer, so the success timing is taken at the
                        // moment the Ready state is built.
                        onPopupRendered(
                            renderTimeMs = System.currentTimeMillis() - startTime,
                            isError = false
                        )
                        CashbackDialogState.Ready(
                            plusGiftDays = config.plusPointsGift,
                            cashbackData = CashbackData(
                                totalAmount = it.totalCashbackAmount,
                                cashback = it.cashbackAmount.notZeroOrNull(),
                                plusCardCashback = it.plusCardAmount.notZeroOrNull(),
                            )
                        )
                    }
                },
                onFailure = {
                    onPopupRendered(
                        renderTimeMs = System.currentTimeMillis() - startTime,
                        isError = true
                    )
                    reducer { CashbackDialogState.Error }
                }
            )
        }
    }

    // Compares by value so that zero with any scale (e.g. 0.00) counts as zero
    private fun BigDecimal.notZeroOrNull() = this.takeIf {
        it.compareTo(BigDecimal.ZERO) != 0
    }

    private companion object {
        /**
         * Popup type handed to the base class to label this dialog's metrics.
         */
        const val METRICA_POPUP_TYPE = "cashback"
    }
}
