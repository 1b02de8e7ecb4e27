/*
 * Converts the public ultimate badge variant into the network UltimateBadgeVariant by matching
 * name, SIMPLE to SIMPLE and DETAILED to DETAILED, with no fallback branch.
 */
package com.yandex.pay.widgets.badge.internal.network.mapping

import com.yandex.pay.widgets.badge.api.model.renderdata.UltimateBadgeVariant as ApiUltimateBadgeVariant
import com.yandex.pay.widgets.badge.internal.network.requests.badge.model.UltimateBadgeVariant

internal fun ApiUltimateBadgeVariant.toNetworkSplitBadgeVariant(
): UltimateBadgeVariant {
    return when (this) {
        ApiUltimateBadgeVariant.SIMPLE -> UltimateBadgeVariant.SIMPLE
        ApiUltimateBadgeVariant.DETAILED -> UltimateBadgeVariant.DETAILED
    }
}
