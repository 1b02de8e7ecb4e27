// Stand-in for the stories SDK's goods cart callbacks and data (com.galvevo.sdk is not served): the reader asks the
// app for its cart and tells it when the user puts a story's offer into the cart.
package com.galvevo.sdk.goods.outercallbacks

class ProductCartOffer(
    @JvmField var offerId: String,
    @JvmField var groupId: String?,
    @JvmField var name: String,
    @JvmField var description: String?,
    @JvmField var url: String?,
    @JvmField var coverUrl: String?,
    @JvmField var imageUrls: List<String>,
    @JvmField var currency: String?,
    @JvmField var price: String?,
    @JvmField var oldPrice: String?,
    @JvmField var adult: Boolean?,
    @JvmField var availability: Int,
    @JvmField var size: String?,
    @JvmField var color: String?,
    @JvmField var quantity: Int,
)

class ProductCart {
    @JvmField var offers: List<ProductCartOffer> = emptyList()
    @JvmField var price: String? = null
    @JvmField var oldPrice: String? = null
    @JvmField var priceCurrency: String? = null
}

interface ProductCartUpdatedProcessCallback {
    fun onSuccess(cart: ProductCart)
    fun onError(reason: String)
}

interface ProductCartInteractionCallback {
    fun getProductCartState(callback: ProductCartUpdatedProcessCallback)
    fun onProductCartUpdate(offer: ProductCartOffer, callback: ProductCartUpdatedProcessCallback)
}
