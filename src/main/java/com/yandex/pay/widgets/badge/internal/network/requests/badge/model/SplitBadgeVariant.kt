/*
 * Split badge variant; unlike the cashback variant, its wire names "detailed" and "simple" match
 * the constants.
 */
package com.yandex.pay.widgets.badge.internal.network.requests.badge.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class SplitBadgeVariant {
    @SerialName("detailed")
    DETAILED,

    @SerialName("simple")
    SIMPLE,
}
