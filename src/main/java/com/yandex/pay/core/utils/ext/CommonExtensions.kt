/*
 * Parses decimals leniently and hex-encodes byte arrays.
 */
package com.yandex.pay.core.utils.ext

import java.math.BigDecimal
import java.math.BigInteger

internal fun String.toBigDecimalOrZero(): BigDecimal = try {
    toBigDecimal()
} catch (e: NumberFormatException) {
    BigDecimal.ZERO
}

/**
 * Pads to two digits per byte: [0x00, 0x0A] gives "000A".
 */
internal fun ByteArray.toHex() = String.format("%0${(size shl 1)}X", BigInteger(1, this))
