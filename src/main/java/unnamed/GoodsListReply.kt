/*
 * Turns Dart's answer to a goods request into GoodsItemData for the SDK's callback.
 */
package unnamed

import com.galvevo.sdk.stories.ui.views.goodswidget.GetGoodsDataCallback
import com.galvevo.sdk.stories.ui.views.goodswidget.GoodsItemData
import io.flutter.plugin.common.BasicMessageChannel

/**
 * Dart's goods for the SKUs asked, handed to the SDK's callback in the order of the SKUs (the live case 0 of
 * ResultDispatcher); an error list or no answer goes to onError.
 */
class GoodsListReply(private val callback: GetGoodsDataCallback, private val ids: ArrayList<String>) : BasicMessageChannel.Reply<Any?> {
    override fun reply(reply: Any?) {
        // A successful reply is a one-item list that holds the product list. Any other shape goes
        // to onError, and so does a null reply or a null first item.
        val products = (reply as? List<*>)?.takeIf { it.size == 1 }?.get(0) as List<ProductRecord>?
            ?: return callback.onError()
        // The loop walks the requested ids, not the products, so the order follows the SKUs and
        // ids without a product are dropped. For example, ids [a, b, c] with products for c and a
        // give [a, c].
        callback.onSuccess(ids.mapNotNullTo(ArrayList()) { id ->
            val match = products.firstOrNull { it.id == id } ?: return@mapNotNullTo null
            GoodsItemData(id, match.title, match.imageUrl, match.price, match.oldPrice, match.discount, match)
        })
    }
}
