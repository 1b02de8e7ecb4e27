/*
 * Each data class is written as a type byte followed by its field list in the standard encoding,
 * and read back by the matching fromList. ClickActionDto goes as its ordinal instead of a list.
 * Reading and writing must keep the same type numbers and field orders; otherwise values decode as
 * the wrong class or fail their casts.
 */
package unnamed

import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/** The pigeon codec of galvevo_plugin: the standard types, and its data classes from type 129 on, each as a list. */
object GalvevoPigeonCodec : StandardMessageCodec() {
    override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
        // The read is deferred so that a branch reads the field list only after its type has
        // matched.
        val fields = { readValue(buffer) as List<Any?> }
        // The type byte is signed, so it is masked into 0 to 255; for example, the byte -127
        // becomes 129, which is StoryItem.
        return when (type.toInt() and 0xFF) {
            129 -> StoryItem.fromList(fields())
            130 -> SlideDto.fromList(fields())
            131 -> BannerDataDto.fromList(fields())
            132 -> InAppMessageDataDto.fromList(fields())
            133 -> GameReaderArgs.fromList(fields())
            134 -> FavoriteStoryItem.fromList(fields())
            135 -> ProductCartData.fromList(fields())
            136 -> ProductOfferData.fromList(fields())
            137 -> ProductRecord.fromList(fields())
            // A click action arrives as a number, not a list. A null value, or an index past the
            // four constants, gives null.
            138 -> (readValue(buffer) as Number?)?.let { ClickActionDto.ofRaw(it.toInt()) }
            else -> super.readValueOfType(type, buffer)
        }
    }

    override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
        // Types the codec doesn't own return early here and are handed to the standard writer.
        val (type, fields) = when (value) {
            is StoryItem -> 129 to value.toList()
            is SlideDto -> 130 to value.toList()
            is BannerDataDto -> 131 to value.toList()
            is InAppMessageDataDto -> 132 to value.toList()
            is GameReaderArgs -> 133 to value.toList()
            is FavoriteStoryItem -> 134 to value.toList()
            is ProductCartData -> 135 to value.toList()
            is ProductOfferData -> 136 to value.toList()
            is ProductRecord -> 137 to value.toList()
            is ClickActionDto -> 138 to value.ordinal.toLong()
            else -> return super.writeValue(stream, value)
        }
        // The type goes out as one byte, and then the fields pass through writeValue again. That
        // way nested data classes, such as the StoryItem inside a SlideDto, get their own type
        // bytes.
        stream.write(type)
        writeValue(stream, fields)
    }
}

data class StoryItem(@JvmField val id: Long, val title: String, val feed: String, val tags: List<String>, val slidesCount: Long,
                     val backgroundColor: String, val imageFilePath: String) {
    fun toList() = listOf(id, title, feed, tags, slidesCount, backgroundColor, imageFilePath)

    companion object {
        fun fromList(l: List<Any?>) = StoryItem(l[0] as Long, l[1] as String, l[2] as String, l[3] as List<String>, l[4] as Long,
            l[5] as String, l[6] as String)
    }
}

/**
 * A SlideDto holds a full StoryItem, which is written as its own typed value inside the list.
 */
data class SlideDto(val story: StoryItem, val index: Long, val payload: String?) {
    fun toList() = listOf(story, index, payload)

    companion object {
        fun fromList(l: List<Any?>) = SlideDto(l[0] as StoryItem, l[1] as Long, l[2] as String?)
    }
}

/**
 * This is the form a banner takes in banner place callbacks to Dart, and its payload may be null.
 */
data class BannerDataDto(val id: String, val bannerPlace: String, val payload: String?) {
    fun toList() = listOf(id, bannerPlace, payload)

    companion object {
        fun fromList(l: List<Any?>) = BannerDataDto(l[0] as String, l[1] as String, l[2] as String?)
    }
}

data class InAppMessageDataDto(val id: Long, val event: String?, val title: String) {
    fun toList() = listOf(id, event, title)

    companion object {
        fun fromList(l: List<Any?>) = InAppMessageDataDto(l[0] as Long, l[1] as String?, l[2] as String)
    }
}

data class FavoriteStoryItem(val imageFilePath: String?, val id: Long, val backgroundColor: String) {
    fun toList() = listOf(imageFilePath, id, backgroundColor)

    companion object {
        fun fromList(l: List<Any?>) = FavoriteStoryItem(l[0] as String?, l[1] as Long, l[2] as String)
    }
}

data class ProductOfferData(val offerId: String, val groupId: String?, val name: String, val description: String?, val url: String?,
                            val coverUrl: String?, val imageUrls: List<String>, val currency: String?, val price: String?,
                            val oldPrice: String?, val adult: Boolean?, val availability: Long, val size: String?, val color: String?,
                            val quantity: Long) {
    fun toList() = listOf(offerId, groupId, name, description, url, coverUrl, imageUrls, currency, price, oldPrice, adult, availability, size,
        color, quantity)

    companion object {
        // availability and quantity are read through Number, so either Int or Long from the
        // decoder works; for example, 1 becomes 1L.
        fun fromList(l: List<Any?>) = ProductOfferData(l[0] as String, l[1] as String?, l[2] as String, l[3] as String?, l[4] as String?,
            l[5] as String?, l[6] as List<String>, l[7] as String?, l[8] as String?, l[9] as String?, l[10] as Boolean?,
            (l[11] as Number).toLong(), l[12] as String?, l[13] as String?, (l[14] as Number).toLong())
    }
}

/**
 * Each item in offers is a ProductOfferData that the codec has already decoded before this cast.
 */
data class ProductCartData(val offers: List<ProductOfferData>, val price: String, val oldPrice: String?, val priceCurrency: String) {
    fun toList() = listOf(offers, price, oldPrice, priceCurrency)

    companion object {
        fun fromList(l: List<Any?>) = ProductCartData(l[0] as List<ProductOfferData>, l[1] as String, l[2] as String?, l[3] as String)
    }
}

/**
 * Only the id is required; every other product field may be null.
 */
data class ProductRecord(val id: String, val title: String?, val imageUrl: String?, val price: String?, val oldPrice: String?,
                         val discount: String?) {
    fun toList() = listOf(id, title, imageUrl, price, oldPrice, discount)

    companion object {
        fun fromList(l: List<Any?>) = ProductRecord(l[0] as String, l[1] as String?, l[2] as String?, l[3] as String?, l[4] as String?,
            l[5] as String?)
    }
}

/** How the user started a call to action, in the order of the SDK's ClickAction. */
enum class ClickActionDto {
    /**
     * The order matters because the wire value is the ordinal; for example, GAME is 2.
     */
    BUTTON, SWIPE, GAME, DEEPLINK;

    companion object {
        /**
         * A raw value out of range, such as 4 or -1, gives null rather than throwing.
         */
        fun ofRaw(raw: Int) = values().getOrNull(raw)
    }
}
