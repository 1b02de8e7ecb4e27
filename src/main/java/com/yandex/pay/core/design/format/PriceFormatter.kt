/*
 * Formats numeric strings with NumberFormat, either as localized currency or as plain localized
 * numbers; input that does not parse as a BigDecimal is returned unchanged. Fraction digits are
 * dropped when the value is whole or the caller asks for it, and otherwise the locale's defaults
 * apply.
 */
package com.yandex.pay.core.design.format

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

object PriceFormatter {

    fun format(
        currency: Currency,
        locale: Locale,
        value: String,
        isNeedToRemoveFraction: Boolean = false,
    ): String {
        val parsedValue = value.toBigDecimalOrNull()

        return if (parsedValue != null) {
            NumberFormat.getCurrencyInstance(locale).apply {
                this.currency = currency

                if (parsedValue.isIntegerValue() || isNeedToRemoveFraction) {
                    maximumFractionDigits = 0
                }
            }.format(parsedValue) ?: value
        } else value
    }

    fun formatPoints(
        locale: Locale,
        value: String,
        isNeedToRemoveFraction: Boolean = false,
    ): String {
        val parsedValue = value.toBigDecimalOrNull()
        return if (parsedValue != null) {
            NumberFormat.getNumberInstance(locale).apply {
                if (parsedValue.isIntegerValue() || isNeedToRemoveFraction) {
                    maximumFractionDigits = 0
                }
            }.format(parsedValue) ?: value
        } else value
    }

    /**
     * A value counts as whole when it is zero, or when its scale is zero or less after trailing
     * zeros are stripped. For example, 12.00 strips to 12 with scale 0, so it is whole; 12.50
     * strips to 12.5 with scale 1, so it is not.
     */
    private fun BigDecimal.isIntegerValue(): Boolean {
        if (signum() == 0) return true
        if (scale() <= 0) return true

        return stripTrailingZeros().scale() <= 0
    }
}
