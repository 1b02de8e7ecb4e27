/*
 * Serializable render settings for a split badge, giving its theme, alignment, color and variant
 * as a NetworkRenderData.
 */
package com.yandex.pay.widgets.badge.internal.network.requests.badge.model

import kotlinx.serialization.Serializable

@Serializable
internal data class SplitNetworkRenderData(
    val theme: BadgeTheme,
    val align: BadgeAlign,
    val color: SplitBadgeColor,
    val variant: SplitBadgeVariant,
) : NetworkRenderData
