/*
 * Serializable render settings for an ultimate badge: theme, alignment and variant, with no color
 * field, unlike the split badge.
 */
package com.yandex.pay.widgets.badge.internal.network.requests.badge.model

import kotlinx.serialization.Serializable

@Serializable
internal data class UltimateNetworkRenderData(
    val theme: BadgeTheme,
    val align: BadgeAlign,
    val variant: UltimateBadgeVariant,
) : NetworkRenderData
