/*
 * Building the holder registers ten channels, one per method name, and each handler receives that
 * name's list position as its type. service looks up the SDK singleton on every access and throws
 * no-sdk-instance while none exists. The SDK's cart requests are posted through ViewDispatcher and
 * forwarded to Dart through checkoutApi.
 */
package unnamed

import com.galvevo.sdk.GalveVoManager
import com.galvevo.sdk.goods.outercallbacks.ProductCartInteractionCallback
import com.galvevo.sdk.goods.outercallbacks.ProductCartOffer
import com.galvevo.sdk.goods.outercallbacks.ProductCartUpdatedProcessCallback
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger

/**
 * Pigeon host API GalveVoManagerHostApi: the SDK instance's settings (sound, user, tags, placeholders, language, cache);
 * and the SDK's cart callback, which asks Dart (CheckoutManagerCallbackFlutterApi).
 */
class ContextHolder(messenger: BinaryMessenger) : ProductCartInteractionCallback {
    @JvmField val checkoutApi = CheckoutManagerFlutterApi(messenger)

    /**
     * The value is looked up on each use rather than stored, so an instance created after this
     * holder is still found.
     */
    val service: GalveVoManager
        get() = GalveVoManager.getInstance() ?: throw ChannelException("no-sdk-instance", "createSDKInstance was not called", null)
    val cache get() = service

    init {
        // The order sets the type numbers: soundOn is 0, and setOpenStoriesReader is 9.
        listOf("soundOn", "configure", "setPlaceholders", "setOptions", "setTags", "setUserId", "userLogout", "clearCache", "setLang",
            "setOpenStoriesReader").forEachIndexed { type, method ->
            BasicMessageChannel(messenger, "dev.flutter.pigeon.galvevo_plugin.GalveVoManagerHostApi.$method", GalvevoPigeonCodec)
                .setMessageHandler(ChannelMessageHandler(this, type))
        }
    }

    override fun getProductCartState(callback: ProductCartUpdatedProcessCallback) =
        ViewDispatcher.dispatch(this) { checkoutApi.send("getProductCartState", null, callback) }

    override fun onProductCartUpdate(offer: ProductCartOffer, callback: ProductCartUpdatedProcessCallback) {
        // availability and quantity are widened from Int to Long for the codec.
        val data = ProductOfferData(offer.offerId, offer.groupId, offer.name, offer.description, offer.url, offer.coverUrl, offer.imageUrls,
            offer.currency, offer.price, offer.oldPrice, offer.adult, offer.availability.toLong(), offer.size, offer.color, offer.quantity.toLong())
        ViewDispatcher.dispatch(this) { checkoutApi.send("onProductCartUpdate", listOf(data), callback) }
    }

    companion object {
        /**
         * The reverse mapping narrows availability and quantity back with toInt, which keeps the
         * low 32 bits; for example, 5L becomes 5.
         */
        @JvmStatic
        fun toCartOffer(o: ProductOfferData) = ProductCartOffer(o.offerId, o.groupId, o.name, o.description, o.url, o.coverUrl, o.imageUrls,
            o.currency, o.price, o.oldPrice, o.adult, o.availability.toInt(), o.size, o.color, o.quantity.toInt())
    }

    /** Applies the settings Dart gives at once; a null one stays as it is. */
    fun configure(soundOn: Boolean?, userId: String?, userSign: String?, languageCode: String?, countryCode: String?, tags: List<Any?>?,
                  placeholders: Map<Any?, Any?>?) {
        soundOn?.let { service.soundOn(it) }
        // userSign is applied only together with a userId; given alone, it has no effect.
        userId?.let { service.setUserId(it, userSign) }
        // A null countryCode gives an empty country; for example, "ru" with null becomes
        // Locale("ru", "").
        languageCode?.let { service.setLang(java.util.Locale(it, countryCode ?: "")) }
        // Every tag, and every placeholder key and value, must be a String, or the cast throws
        // ClassCastException.
        tags?.let { service.setTags(ArrayList(it.map { tag -> tag as String })) }
        placeholders?.let { service.setPlaceholders(it.entries.associate { (k, v) -> k as String to v as String }) }
    }
}
