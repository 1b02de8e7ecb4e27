/*
 * send posts the arguments on the method's suffixed channel and turns Dart's reply into a
 * ProductCart for the SDK callback, converting each offer with ContextHolder.toCartOffer. Only a
 * one-item list that holds a cart counts as success.
 */
package unnamed

import com.galvevo.sdk.goods.outercallbacks.ProductCart
import com.galvevo.sdk.goods.outercallbacks.ProductCartUpdatedProcessCallback
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger

/** FlutterApi CheckoutManagerCallbackFlutterApi: Dart answers with its product cart, which goes to the SDK's callback. */
class CheckoutManagerFlutterApi @JvmOverloads constructor(@JvmField val messenger: BinaryMessenger, @JvmField val channelSuffix: String = "") {
    fun send(method: String, args: List<Any?>?, callback: ProductCartUpdatedProcessCallback) {
        // For example, getProductCartState with no suffix gets the plugin prefix, then
        // CheckoutManagerCallbackFlutterApi.getProductCartState.
        val name = channelName("CheckoutManagerCallbackFlutterApi.$method", channelSuffix)
        BasicMessageChannel<Any?>(messenger, name, GalvevoPigeonCodec).send(args) { reply ->
            // An error list, no answer or a null cart all fail the same way (ProductCartResultHandler's rule).
            val cart = (reply as? List<*>)?.takeIf { it.size == 1 }?.get(0) as ProductCartData?
            if (cart == null) callback.onError("Product cart is empty or null")
            else callback.onSuccess(ProductCart().apply {
                // The offers' availability and quantity come back as Long, and toCartOffer narrows
                // them to Int.
                offers = cart.offers.map { ContextHolder.toCartOffer(it) }
                price = cart.price
                oldPrice = cart.oldPrice
                priceCurrency = cart.priceCurrency
            })
        }
    }
}
