/*
 * Builds a string cache key from a sum, the render data's own cache key and a merchant id, joined
 * as name=value pairs with ampersands, and one instance is shared per BadgesScope through
 * injection.
 */
package com.yandex.pay.widgets.badge.internal.utils.coil

import com.yandex.pay.widgets.badge.api.model.config.MerchantId
import com.yandex.pay.widgets.badge.internal.di.BadgesScope
import com.yandex.pay.widgets.badge.internal.network.requests.badge.model.NetworkRenderData
import com.yandex.pay.widgets.badge.internal.network.requests.badge.model.toCacheKey
import java.math.BigDecimal
import javax.inject.Inject

@BadgesScope
internal class CacheKeyGenerator @Inject constructor() {
    fun generate(
        sum: BigDecimal,
        networkRenderData: NetworkRenderData,
        merchantId: MerchantId
    ) = buildString {
        // BigDecimal keeps its scale when appended, so 10 and 10.00 give different keys.
        append("sum=").append(sum).append("&")
        append("badgeNetworkRenderData=").append(networkRenderData.toCacheKey()).append("&")
        append("merchant=").append(merchantId.value)
    }
}
