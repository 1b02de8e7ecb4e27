/*
 * Keeps a fixed table from Kotlin classes to their serializer objects, plus a helper that
 * title-cases a string's first character.
 */
package unnamed

import java.util.Locale
import kotlin.reflect.KClass
import kotlin.time.Duration

object TypeRegistry {
    /**
     * Keys are exact KClass values, so get returns null for any class not listed; primitive arrays
     * and unsigned types have their own entries.
     */
    @JvmField
    val typeSerializers: Map<KClass<*>, Any> = mapOf(
        String::class to StringSerializer,
        Char::class to CharSerializer,
        CharArray::class to CharArraySerializer,
        Double::class to DoubleSerializer,
        DoubleArray::class to DoubleArraySerializer,
        Float::class to FloatSerializer,
        FloatArray::class to FloatArraySerializer,
        Long::class to LongSerializer,
        LongArray::class to LongArraySerializer,
        ULong::class to ULongSerializer,
        ULongArray::class to ULongArraySerializer,
        Int::class to IntSerializer,
        IntArray::class to IntArraySerializer,
        UInt::class to UIntSerializer,
        UIntArray::class to UIntArraySerializer,
        Short::class to ShortSerializer,
        ShortArray::class to ShortArraySerializer,
        UShort::class to UShortSerializer,
        UShortArray::class to UShortArraySerializer,
        Byte::class to ByteSerializer,
        ByteArray::class to ByteArraySerializer,
        UByte::class to UByteSerializer,
        UByteArray::class to UByteArraySerializer,
        Boolean::class to BooleanSerializer,
        BooleanArray::class to BooleanArraySerializer,
        Unit::class to UnitSerializer,
        Void::class to NothingSerializer,
        Duration::class to DurationSerializer
    )

    /** Turns a lower-case first character into title case; the rest of the text is kept. */
    @JvmStatic
    fun capitalize(value: String): String {
        // Returning early on empty text means value[0] is never read out of range.
        if (value.isEmpty()) return value
        val first = value[0]
        // Only a lower-case first character changes, so "1abc" and "Abc" come back unchanged.
        val head = if (Character.isLowerCase(first)) {
            // Locale.ROOT keeps the result the same under any default locale, such as Turkish,
            // where 'i' would upper-case differently.
            val upper = first.toString().uppercase(Locale.ROOT)
            // Some characters expand when upper-cased: 'ß' gives "SS", so the head becomes 'S'
            // plus "s", and "ßa" yields "Ssa".
            if (upper.length > 1) {
                // For this one character, the full upper-case expansion is kept as is.
                if (first != '\u0149') upper[0] + upper.substring(1).lowercase(Locale.ROOT) else upper
            } else {
                // A one-character result uses the title-case form, which differs from upper case
                // for some digraph letters; "abc" gives "Abc".
                Character.toTitleCase(first).toString()
            }
        } else {
            first.toString()
        }
        return head + value.substring(1)
    }
}
