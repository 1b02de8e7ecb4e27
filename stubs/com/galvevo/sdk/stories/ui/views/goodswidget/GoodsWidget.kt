// Stand-in for the stories SDK's goods widget (com.galvevo.sdk is not served): the reader asks the app's custom goods
// widget for the goods of a story's SKUs, and tells it which one the user picked.
package com.galvevo.sdk.stories.ui.views.goodswidget

class GoodsItemData(
    @JvmField val sku: String,
    @JvmField val title: String?,
    @JvmField val image: String?,
    @JvmField val price: String?,
    @JvmField val oldPrice: String?,
    @JvmField val discount: String?,
    @JvmField val rawData: Any?,
)

interface GetGoodsDataCallback {
    fun onSuccess(data: ArrayList<GoodsItemData>)
    fun onError()
}

interface ICustomGoodsWidget {
    fun getSkus(skus: ArrayList<String>, callback: GetGoodsDataCallback)
    fun onItemClick(item: GoodsItemData)
}
