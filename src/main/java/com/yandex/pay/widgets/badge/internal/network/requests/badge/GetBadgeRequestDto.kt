package com.yandex.pay.widgets.badge.internal.network.requests.badge

import com.yandex.pay.widgets.badge.api.model.CurrencyCode
import com.yandex.pay.widgets.badge.internal.network.requests.badge.model.NetworkRenderData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Parameters of the badge request
 */
@Serializable
internal data class GetBadgeRequestDto(
    val type: BadgeType,
    @SerialName("merchant_id")
    val merchantId: String,
    val amount: String,
    val currency: CurrencyCode,
    @SerialName("render_data")
    val networkRenderData: NetworkRenderData,
    val source: String?,
    @SerialName("sku-id")
    val skuID: String?,
)
