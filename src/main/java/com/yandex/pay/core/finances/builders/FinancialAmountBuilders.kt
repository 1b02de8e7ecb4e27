package com.yandex.pay.core.finances.builders

import com.yandex.pay.core.finances.FinancialAmount
import com.yandex.pay.core.finances.exceptions.AmountException
import java.math.BigDecimal

/**
 * Throws when the value is negative; zero is accepted as a valid amount.
 */
@Throws(AmountException.NegativeAmount::class)
public fun BigDecimal.toFinancialAmount(): FinancialAmount = FinancialAmount(this)

/**
 * Builds [FinancialAmount] from [String] or returns given [default].
 * @param default [FinancialAmount] default value.
 * @return built [FinancialAmount].
 *
 * @see FinancialAmount
 */
public fun String.toFinancialAmountOrDefault(default: FinancialAmount): FinancialAmount {
    // runCatching catches any Throwable, so a bad format and a negative value both yield the
    // default.
    return runCatching { FinancialAmount(this) }.getOrDefault(default)
}

/**
 * Builds [FinancialAmount] from [String] or returns [FinancialAmount.ZERO].
 * @return built [FinancialAmount].
 *
 * @see FinancialAmount.ZERO
 */
public fun String.toFinancialAmountOrZero(): FinancialAmount =
    runCatching { FinancialAmount(this) }.getOrElse { FinancialAmount.ZERO }

/**
 * Builds [FinancialAmount] from [String] or returns null.
 * @return built [FinancialAmount] or null.
 */
public fun String.toFinancialAmountOrNull(): FinancialAmount? = runCatching { FinancialAmount(this) }.getOrNull()

/**
 * Builds [FinancialAmount] from [String] or processes given [onError].
 * @param onError [Throwable] callback.
 * @return built [FinancialAmount].
 *
 * @see FinancialAmount
 */
public fun String.toFinancialAmountOrError(onError: (Throwable) -> Unit): FinancialAmount? {
    // Any failure, whether a number format error or a negative amount, goes to onError and the
    // result is null.
    return runCatching { FinancialAmount(this) }.getOrElse {
        onError(it)
        null
    }
}

/**
 * An empty iterable sums to zero because the fold starts from a zero amount.
 */
public fun Iterable<FinancialAmount>.sum(): FinancialAmount = fold(FinancialAmount(BigDecimal.ZERO)) { acc, amount ->
    acc + amount
}

/**
 * Throws NumberFormatException on an unparsable string and NegativeAmount on a negative value.
 */
@Throws(AmountException.NegativeAmount::class, NumberFormatException::class)
public fun String.toFinancialAmount(): FinancialAmount = FinancialAmount(this)
