/*
 * Holds the custom icon pairs for the reader's buttons; either bitmap of a pair may be null. It
 * also holds a goods widget that relays the SDK's SKU requests to Dart. When asked for goods, the
 * widget posts a block to ViewDispatcher. That block sends the SKUs on a channel named with the
 * AppearanceFlutterApi suffix and lets GoodsListReply call the SDK back. A picked item goes to
 * Dart in a separate message that expects no answer.
 */
package unnamed

import android.graphics.Bitmap
import com.galvevo.sdk.stories.ui.views.goodswidget.GetGoodsDataCallback
import com.galvevo.sdk.stories.ui.views.goodswidget.GoodsItemData
import com.galvevo.sdk.stories.ui.views.goodswidget.ICustomGoodsWidget
import io.flutter.plugin.common.BasicMessageChannel

/** The custom icons AppearanceManagerHostApi sets: each an icon and its selected (or second) state. */
class LikeIcon(@JvmField val icon: Bitmap?, @JvmField val selectedIcon: Bitmap?)

class FavoriteIcon(@JvmField val icon: Bitmap?, @JvmField val selectedIcon: Bitmap?)

class ShareIcon(@JvmField val icon: Bitmap?, @JvmField val selectedIcon: Bitmap?)

class CloseIcon(@JvmField val icon: Bitmap?, @JvmField val selectedIcon: Bitmap?)

class RefreshIcon(@JvmField val icon: Bitmap?, @JvmField val selectedIcon: Bitmap?)

class SoundIcon(@JvmField val icon: Bitmap?, @JvmField val selectedIcon: Bitmap?)

/**
 * The reader's custom goods widget: it asks Dart for the goods of the SKUs (SkusCallbackFlutterApi.getSkus) and tells
 * Dart which one the user picked (GoodsItemSelectedCallbackFlutterApi).
 */
class GoodsIcon(@JvmField val flutterApi: AppearanceFlutterApi) : ICustomGoodsWidget {
    /**
     * getSkus returns at once, and the channel send happens only when ViewDispatcher runs the
     * posted block.
     */
    override fun getSkus(skus: ArrayList<String>, callback: GetGoodsDataCallback) = ViewDispatcher.post(this) {
        val name = channelName("SkusCallbackFlutterApi.getSkus", flutterApi.suffix)
        // GoodsListReply gets the same SKU list that is sent, so it can order Dart's products by
        // it.
        BasicMessageChannel<Any?>(flutterApi.messenger, name, GalvevoPigeonCodec).send(listOf(skus), GoodsListReply(callback, skus))
    }

    /**
     * Only the item's rawData goes to Dart, wrapped in a one-item list.
     */
    override fun onItemClick(item: GoodsItemData) =
        sendToDart(flutterApi.messenger, "GoodsItemSelectedCallbackFlutterApi.goodsItemSelected", flutterApi.suffix, listOf(item.rawData))
}
