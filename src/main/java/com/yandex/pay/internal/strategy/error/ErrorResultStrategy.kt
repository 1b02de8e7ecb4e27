/*
 * Provides the fallback payment strategy. Its start intent ignores the contract params and only
 * targets ErrorResultActivity, and the strategy reports an Error strategy-selection event for
 * analytics.
 */
package com.yandex.pay.internal.strategy.error

import android.content.Context
import android.content.Intent
import com.yandex.pay.YPayContractParams
import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.internal.strategy.PaymentStrategy
import com.yandex.pay.internal.strategy.error.presentation.ErrorResultActivity
import com.yandex.pay.metrica.StrategySelectionEvent

/**
 * Strategy that starts an activity which finishes at once
 * with a cancelled result.
 */
internal class ErrorResultStrategy : PaymentStrategy() {

    override fun getStartIntent(
        context: Context,
        yPayContractParams: YPayContractParams
    ): Intent {
        return Intent(context, ErrorResultActivity::class.java)
    }

    override fun toMetricaEvent(): Event {
        // The event is tagged with the fixed SDK package string, not the caller's package.
        return StrategySelectionEvent.Error("com.yandex.pay")
    }
}
