// Part of the stories SDK stand-in: the reader of the current story. It draws nothing; the user's taps (like,
// dislike, favourite, a widget, next slide, close) change the story's state and fire the callbacks set on the SDK.
package com.galvevo.sdk.stories.outercallbacks.common.reader

import com.galvevo.sdk.AppearanceManager
import com.galvevo.sdk.GalveVoManager
import com.galvevo.sdk.goods.outercallbacks.ProductCart
import com.galvevo.sdk.goods.outercallbacks.ProductCartUpdatedProcessCallback
import com.galvevo.sdk.stories.ui.views.goodswidget.GetGoodsDataCallback
import com.galvevo.sdk.stories.ui.views.goodswidget.GoodsItemData
import com.galvevo.sdk.stories.ui.views.goodswidget.ICustomGoodsWidget

class StoryReader(private val manager: GalveVoManager, @JvmField val story: StoryData, private val appearance: AppearanceManager?) {
    var slideIndex = 0
        private set
    private var liked = false
    private var disliked = false

    fun slide() = SlideData(story, slideIndex, "slide ${slideIndex + 1} of ${story.slidesCount}")

    fun like() {
        liked = !liked
        if (liked) disliked = false
        manager.likeDislikeStoryCallback?.likeStory(slide(), liked)
    }

    fun dislike() {
        disliked = !disliked
        if (disliked) liked = false
        manager.likeDislikeStoryCallback?.dislikeStory(slide(), disliked)
    }

    fun favorite() {
        val favorite = manager.favorites.add(story.id) || !manager.favorites.remove(story.id)
        manager.favoriteStoryCallback?.favoriteStory(slide(), favorite)
        manager.favoritesChanged()
    }

    /** The cart of the goods widget: what the app said it holds, or the reason it could not say. */
    var cart: ProductCart? = null
        private set
    var cartError: String? = null
        private set
    private val cartCallback = object : ProductCartUpdatedProcessCallback {
        override fun onSuccess(cart: ProductCart) {
            this@StoryReader.cart = cart
            cartError = null
        }

        override fun onError(reason: String) {
            cartError = reason
        }
    }

    /** The goods the app's goods widget gave for the story's SKUs, or null when it could not. */
    var goods: List<GoodsItemData>? = null
        private set
    private val goodsWidget get() = appearance?.csCustomIcons()?.firstOrNull() as ICustomGoodsWidget?

    /** Opens the goods widget of the slide: it asks the app for the goods of the story's SKUs, and for its cart. */
    fun goods() {
        val skus = manager.content.goods[story.id].orEmpty().map { it.offerId }
        goodsWidget?.getSkus(ArrayList(skus), object : GetGoodsDataCallback {
            override fun onSuccess(data: ArrayList<GoodsItemData>) {
                goods = data
            }

            override fun onError() {
                goods = null
            }
        })
        manager.productCartInteractionCallback?.getProductCartState(cartCallback)
    }

    /** The user picks the first of the goods shown. */
    fun selectGoods() {
        goods?.firstOrNull()?.let { goodsWidget?.onItemClick(it) }
    }

    /** Puts the story's first offer (or the next one) into the cart. */
    fun addToCart() {
        val offers = manager.content.goods[story.id] ?: return
        val offer = offers.firstOrNull { o -> cart?.offers?.none { it.offerId == o.offerId } ?: true } ?: offers.first()
        manager.productCartInteractionCallback?.onProductCartUpdate(offer, cartCallback)
    }

    /** The user taps the slide's button: it calls to the story's link. */
    fun click() {
        manager.callToActionCallback?.callToAction(slide(), story.link, ClickAction.BUTTON)
    }

    fun widget(name: String, data: Map<String, Any?>) {
        manager.storyWidgetCallback?.widgetEvent(slide(), name, data)
    }

    /** Goes to the next slide; after the last one the reader closes. */
    fun next() {
        if (slideIndex + 1 < story.slidesCount) slideIndex++ else close()
    }

    fun close() {
        manager.readerClosed(this)
        manager.closeStoryCallback?.closeStory(slide())
    }
}
