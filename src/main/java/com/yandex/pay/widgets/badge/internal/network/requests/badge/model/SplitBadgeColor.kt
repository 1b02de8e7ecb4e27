/*
 * Colors allowed for a split badge, serialized by lowercase SerialName; GREEN exists here but not
 * in CashbackBadgeColor.
 */
package com.yandex.pay.widgets.badge.internal.network.requests.badge.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class SplitBadgeColor {
    @SerialName("primary")
    PRIMARY,

    @SerialName("green")
    GREEN,

    @SerialName("grey")
    GREY,

    @SerialName("transparent")
    TRANSPARENT,
}
