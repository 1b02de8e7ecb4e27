/*
 * Colors allowed for a cashback badge, serialized by lowercase SerialName; unlike SplitBadgeColor
 * it has no GREEN.
 */
package com.yandex.pay.widgets.badge.internal.network.requests.badge.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class CashbackBadgeColor {
    @SerialName("primary")
    PRIMARY,

    @SerialName("grey")
    GREY,

    @SerialName("transparent")
    TRANSPARENT,
}
