package com.yandex.pay.core.finances.format

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Output depends on locale: for 153.50 RUB one locale gives a comma separator, another a dot.
 */
internal object PriceFormatter {

    /**
     * @return true if number is integer
     */
    private fun BigDecimal.isIntegerValue() : Boolean {
        // Uses compareTo rather than equals because BigDecimal equals also compares scale, so
        // 153.00 would fail equals against zero.
        return this.remainder(BigDecimal.ONE).compareTo(BigDecimal.ZERO) == 0
    }

    /**
     * @return formatted with locale String of price.
     *
     * Depending on if [value] amount has fractional part
     * this function will format this amount as integer or as float.
     * For example,
     * If you ask for amount 153.50 RUB
     * You will get 153,50 RUB
     * OR
     * If you ask for amount 153 RUB
     * You will get 153 RUB
     *
     * Also by default decides about currency fraction based on [value],
     * but if you want to override value fraction and cents logic,
     * you can set it manually.
     */
    internal fun format(
        currency: Currency,
        locale: Locale,
        value: BigDecimal,
        isNeedToRemoveFraction: Boolean = false
    ): String {
        // A new NumberFormat is created on every call, since the formatter is mutated below and is
        // not thread-safe.
        return NumberFormat
            .getCurrencyInstance(locale)
            .apply { this.currency = currency }
            .apply {
                // Setting maximumFractionDigits to 0 rounds any fractional part, so 153.50 with
                // isNeedToRemoveFraction becomes 154 under HALF_EVEN.
                if (value.isIntegerValue() || isNeedToRemoveFraction) {
                    this.maximumFractionDigits = 0
                }
            }.format(value)
    }
}
