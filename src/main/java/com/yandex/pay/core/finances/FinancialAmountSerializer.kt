/*
 * Encodes FinancialAmount as a plain string of its amount and decodes that string back through
 * toFinancialAmount.
 */
package com.yandex.pay.core.finances

import com.yandex.pay.core.finances.builders.toFinancialAmount
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class FinancialAmountSerializer : KSerializer<FinancialAmount> {

    /**
     * Declared as a string primitive, so formats write the amount as text rather than as a
     * floating-point number.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("amount", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: FinancialAmount) {
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder): FinancialAmount {
        return decoder.decodeString().toFinancialAmount()
    }
}
