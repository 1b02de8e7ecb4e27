/*
 * Formats a numeric string as a localized price: PriceFormatter gets the currency, the context's
 * current locale and the fraction-dropping flag, which defaults to keeping fractions.
 */
package com.yandex.pay.widgets.info.internal.presentation.utils

import android.content.Context
import com.yandex.pay.core.design.extensions.currentLocale
import com.yandex.pay.core.design.format.PriceFormatter
import java.util.Currency

internal fun String.toPrice(
    context: Context,
    currency: Currency,
    isNeedToRemoveFraction: Boolean = false
): String {
    return PriceFormatter.format(
        currency = currency,
        locale = context.currentLocale,
        value = this,
        isNeedToRemoveFraction = isNeedToRemoveFraction
    )
}
