/*
 * Fetches the cashback shown on the pay button for the injected merchant and turns the server's
 * fraction into a percent string. The request is built from the merchant's id, name and optional
 * URL, the io dispatcher is handed to UseCase, and a missing response gives a null result.
 */
package com.yandex.pay.domain.usecases

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.core.di.scopes.ButtonScope
import com.yandex.pay.core.mvi.usecases.UseCase
import com.yandex.pay.core.network.models.MerchantDataDto
import com.yandex.pay.core.network.models.cashback.ButtonCashbackDto
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.data.models.ButtonCashback
import com.yandex.pay.data.network.pay.PayApi

@ButtonScope
internal class ButtonCashbackUseCase(
    dispatchers: CoroutineDispatchers,
    private val payApi: PayApi,
    private val merchantData: MerchantData,
) : UseCase<Unit, ButtonCashback?>(dispatchers.io) {

    override suspend fun run(params: Unit): ButtonCashback? {
        val buttonCashbackDto = payApi.getButtonCashback(
            MerchantDataDto(
                id = merchantData.id.value,
                name = merchantData.name.value,
                url = merchantData.url?.value,
            )
        )

        // A null DTO from the API yields null rather than a zero cashback.
        return buttonCashbackDto?.toButtonCashback()
    }

    private fun ButtonCashbackDto.toButtonCashback(): ButtonCashback {
        // For example, "0.05" becomes 5.0, which is formatted as "5.0" and trimmed to "5", while
        // "0.125" becomes "12.5". The comma replacement covers locales that format decimals with a
        // comma.
        val percents = toPercents(value)

        return ButtonCashback(percents)
    }

    // Turns a fraction into a percent string with at most one decimal; "0" when absent or not positive
    private fun toPercents(raw: String?): String =
        raw?.toDouble()?.let { it * 100 }?.takeIf { it > 0 }
            ?.let { String.format("%.1f", it).replace(",", ".").replace(".0", "") }
            ?: "0"
}
