/*
 * Represents a money amount as a mutable BigDecimal that the constructors keep from going
 * negative. Subtraction comes in variants that throw, report, skip or clamp when the result would
 * drop below zero. Results of minus and plus are built through the BigDecimal constructor, so its
 * sign check guards them, while the assign variants change amount in place. Equality and hashing
 * ignore scale, and both parcels and the serial form carry the amount as its string.
 */
package com.yandex.pay.core.finances

import android.os.Parcel
import android.os.Parcelable
import com.yandex.pay.core.finances.builders.toFinancialAmount
import com.yandex.pay.core.finances.exceptions.AmountException
import com.yandex.pay.core.finances.format.PriceFormatter
import java.io.Serializable
import java.math.BigDecimal
import java.util.Currency
import java.util.Locale
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
@kotlinx.serialization.Serializable(with = FinancialAmountSerializer::class)
public class FinancialAmount() : Parcelable, Serializable {

    /**
     * Kept mutable so the assign operators can change it in place; the no-argument constructor
     * leaves it at zero.
     */
    internal var amount: BigDecimal = BigDecimal.ZERO

    constructor(amount: String) : this() {
        // BigDecimal throws NumberFormatException for text that is not a decimal number, before
        // the sign check runs.
        this.amount = BigDecimal(amount)
        this.checkGreaterThanZero()
    }

    constructor(amount: Double) : this() {
        // BigDecimal.valueOf uses the shortest decimal form of the double, so 0.1 stays 0.1.
        this.amount = BigDecimal.valueOf(amount)
        this.checkGreaterThanZero()
    }

    internal constructor(amount: BigDecimal) : this() {
        this.amount = amount
        this.checkGreaterThanZero()
    }

    /**
     * Rejects only negative values; zero passes, so FinancialAmount("0") is valid.
     */
    private fun checkGreaterThanZero() {
        if (amount.compareTo(BigDecimal.ZERO) < 0) {
            throw AmountException.NegativeAmount()
        }
    }

    fun toDouble() = amount.toDouble()

    fun toBigDecimal() = amount

    fun toFormatted(locale: Locale, currency: Currency, isNeedToRemoveFraction: Boolean = false): String {
        return PriceFormatter.format(currency, locale, amount, isNeedToRemoveFraction)
    }

    fun toFormatted(locale: Locale, currencyCode: String, isNeedToRemoveFraction: Boolean = false): String {
        return PriceFormatter.format(Currency.getInstance(currencyCode), locale, amount, isNeedToRemoveFraction)
    }

    fun toFormatted(localeTag: String, currency: Currency, isNeedToRemoveFraction: Boolean = false): String {
        return PriceFormatter.format(currency, Locale.forLanguageTag(localeTag), amount, isNeedToRemoveFraction)
    }

    fun toFormatted(localeTag: String, currencyCode: String, isNeedToRemoveFraction: Boolean = false): String {
        return PriceFormatter.format(
            Currency.getInstance(currencyCode),
            Locale.forLanguageTag(localeTag),
            amount,
            isNeedToRemoveFraction
        )
    }

    /**
     * Example: 2.50 leaves remainder 0.50, so the result is false; 3.00 leaves 0.00, which
     * compares equal to zero whatever its scale, so the result is true.
     */
    fun isInteger() = amount.remainder(BigDecimal.ONE).compareTo(BigDecimal.ZERO) == 0

    fun getFractionalPart(): FinancialAmount {
        return FinancialAmount(amount.remainder(BigDecimal.ONE))
    }

    @Throws(AmountException.NegativeAmount::class)
    fun getWholePart(): FinancialAmount {
        // Example: 2.75 minus its fractional part 0.75 gives 2.00, keeping the scale of the input.
        return this - getFractionalPart()
    }

    /**
     * Compares by value, so 1.0 and 1.00 give 0, matching equals.
     */
    fun compareTo(second: FinancialAmount): Int {
        if (amount > second.amount) return 1
        if (amount < second.amount) return -1
        return 0
    }

    @Throws(AmountException.NegativeAmount::class)
    operator fun minus(second: FinancialAmount): FinancialAmount {
        // The constructor throws when the result is negative: 5 minus 7 gives -2 and raises
        // NegativeAmount.
        return FinancialAmount(amount.subtract(second.amount))
    }

    @Throws(AmountException.NegativeAmount::class)
    operator fun minusAssign(second: FinancialAmount) {
        // The constructor throws before the amount is changed, so the object keeps its value.
        val result = FinancialAmount(amount.subtract(second.amount))
        amount = result.amount
    }

    /**
     * Checks the difference first so amount is unchanged when onError runs; for example, 3 minus 5
     * calls onError and leaves 3.
     */
    fun minusAssignOrError(second: FinancialAmount, onError: ((AmountException.NegativeAmount) -> Unit)) {
        try {
            // validate before changing the amount
            if ((amount - second.amount).compareTo(BigDecimal.ZERO) < 0) {
                throw AmountException.NegativeAmount()
            }
            amount -= second.amount
        } catch (e: AmountException.NegativeAmount) {
            onError(e)
        }
    }

    /**
     * Same check as minusAssignOrError, but a subtraction that would go negative leaves the amount
     * as it was, with no signal to the caller.
     */
    fun minusAssignOrSkip(second: FinancialAmount) {
        try {
            // validate before changing the amount
            if ((amount - second.amount).compareTo(BigDecimal.ZERO) < 0) {
                throw AmountException.NegativeAmount()
            }
            amount -= second.amount
        } catch (e: AmountException.NegativeAmount) {
            // skip
        }
    }

    /**
     * Subtracts first and then clamps: 1.00 minus 3.00 gives -2.00, which becomes zero.
     */
    fun minusAssignOrZero(second: FinancialAmount) {
        amount -= second.amount
        if (amount < BigDecimal.ZERO) {
            amount = BigDecimal.ZERO
        }
    }

    operator fun plus(second: FinancialAmount): FinancialAmount {
        return FinancialAmount(amount.add(second.amount))
    }

    operator fun plusAssign(second: FinancialAmount) {
        // Adds in place without going through a constructor, so no sign check runs here.
        amount = amount.add(second.amount)
    }

    /**
     * Delegates to minus and turns its NegativeAmount into a call to onError plus a null result.
     */
    fun minusOrError(second: FinancialAmount, onError: ((AmountException.NegativeAmount) -> Unit)): FinancialAmount? {
        try {
            return this - second
        } catch (e: AmountException.NegativeAmount) {
            onError(e)
            return null
        }
    }

    fun minusOrNull(second: FinancialAmount): FinancialAmount? {
        try {
            return this - second
        } catch (e: AmountException.NegativeAmount) {
            return null
        }
    }

    /**
     * Clamps instead of throwing: 2 minus 5 gives -3, so a new zero amount is returned.
     */
    fun minusOrZero(second: FinancialAmount): FinancialAmount {
        val answer = amount - second.amount
        return if (answer < BigDecimal.ZERO) {
            FinancialAmount(BigDecimal.ZERO)
        } else {
            FinancialAmount(answer)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is FinancialAmount) {
            return false
        }
        // Uses compareTo, so 1.0 and 1.00 are equal even though BigDecimal.equals would treat them
        // as different.
        return amount.compareTo(other.amount) == 0
    }

    /**
     * Example: 1.0 and 1.00 both strip to 1 and hash alike, and every zero, whatever its scale,
     * returns 0.
     */
    override fun hashCode(): Int {
        // equal amounts with different scales must share a hash code
        if (amount.signum() == 0) {
            return 0
        }
        return amount.stripTrailingZeros().hashCode()
    }

    override fun toString(): String {
        return amount.toString()
    }

    companion object : Parceler<FinancialAmount> {

        /**
         * One shared instance, so mutating it with the assign operators changes it for every
         * holder.
         */
        val ZERO = FinancialAmount(BigDecimal.ZERO)

        override fun FinancialAmount.write(parcel: Parcel, flags: Int) {
            // Writes the BigDecimal string so that create can rebuild the value from text.
            parcel.writeString(amount.toString())
        }

        override fun create(parcel: Parcel): FinancialAmount {
            // A null string read from the parcel yields a zero amount instead of failing.
            return parcel.readString()?.toFinancialAmount() ?: FinancialAmount(BigDecimal.ZERO)
        }
    }
}
