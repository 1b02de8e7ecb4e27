/*
 * Converts the public split badge color and variant enums to the network model enums by matching
 * constant names. The when expressions are exhaustive with no else branch, so a new public
 * constant must get a mapping here before the code compiles.
 */
package com.yandex.pay.widgets.badge.internal.network.mapping

import com.yandex.pay.widgets.badge.api.model.renderdata.SplitBadgeColor as ApiSplitBadgeColor
import com.yandex.pay.widgets.badge.api.model.renderdata.SplitBadgeVariant as ApiSplitBadgeVariant
import com.yandex.pay.widgets.badge.internal.network.requests.badge.model.SplitBadgeColor
import com.yandex.pay.widgets.badge.internal.network.requests.badge.model.SplitBadgeVariant

internal fun ApiSplitBadgeColor.toNetworkSplitBadgeColor(): SplitBadgeColor {
    return when (this) {
        ApiSplitBadgeColor.GREEN -> SplitBadgeColor.GREEN
        ApiSplitBadgeColor.PRIMARY -> SplitBadgeColor.PRIMARY
        ApiSplitBadgeColor.GREY -> SplitBadgeColor.GREY
        ApiSplitBadgeColor.TRANSPARENT -> SplitBadgeColor.TRANSPARENT
    }
}

internal fun ApiSplitBadgeVariant.toNetworkSplitBadgeVariant(): SplitBadgeVariant {
    return when (this) {
        ApiSplitBadgeVariant.SIMPLE -> SplitBadgeVariant.SIMPLE
        ApiSplitBadgeVariant.DETAILED -> SplitBadgeVariant.DETAILED
    }
}
