/*
 * Cashback case of NetworkRenderData; as a data class its toString lists all four fields, which
 * toCacheKey uses directly.
 */
package com.yandex.pay.widgets.badge.internal.network.requests.badge.model

import kotlinx.serialization.Serializable

@Serializable
internal data class CashbackNetworkRenderData(
    val theme: BadgeTheme,
    val align: BadgeAlign,
    val color: CashbackBadgeColor,
    val variant: CashbackBadgeVariant,
) : NetworkRenderData
