/*
 * Fetches cashback for a purchase amount on the io dispatcher and converts the response fields
 * into CashbackValues, with total, amount and yaBankAmount in that order.
 */
package com.yandex.pay.widgets.info.internal.domain

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.widgets.info.internal.domain.model.CashbackValues
import com.yandex.pay.widgets.info.internal.domain.utils.toBigDecimalOrZero
import com.yandex.pay.widgets.info.internal.network.WidgetsApi
import java.math.BigDecimal
import kotlinx.coroutines.withContext

internal class GetCashbackUseCase(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val widgetsApi: WidgetsApi
) {
    suspend operator fun invoke(amount: BigDecimal): Result<CashbackValues> = withContext(coroutineDispatchers.io) {
        // mapCatching turns an exception thrown while mapping into a failed Result. The total must
        // convert to more than zero: a total of 0 makes takeIf yield null, so checkNotNull throws
        // and the call returns a failure. A request failure passes through unchanged.
        widgetsApi.getCashback(amount).mapCatching { response ->
            CashbackValues(
                checkNotNull(response.cashback.totalCashbackAmount.toBigDecimalOrZero().takeIf { it > BigDecimal.ZERO }),
                response.cashback.amount.toBigDecimalOrZero(),
                response.cashback.yaBankAmount.toBigDecimalOrZero()
            )
        }
    }
}
