/*
 * Converts the public cashback badge color and variant enums into their network model counterparts
 * by matching constant names. Each when is exhaustive with no else branch, so adding a constant to
 * a public enum stops compilation until it is mapped here.
 */
package com.yandex.pay.widgets.badge.internal.network.mapping

import com.yandex.pay.widgets.badge.api.model.renderdata.CashbackBadgeColor as ApiCashbackBadgeColor
import com.yandex.pay.widgets.badge.api.model.renderdata.CashbackBadgeVariant as ApiCashbackBadgeVariant
import com.yandex.pay.widgets.badge.internal.network.requests.badge.model.CashbackBadgeColor
import com.yandex.pay.widgets.badge.internal.network.requests.badge.model.CashbackBadgeVariant

internal fun ApiCashbackBadgeColor.toNetworkCashbackBadgeColor(): CashbackBadgeColor {
    return when (this) {
        ApiCashbackBadgeColor.GREY -> CashbackBadgeColor.GREY
        ApiCashbackBadgeColor.PRIMARY -> CashbackBadgeColor.PRIMARY
        ApiCashbackBadgeColor.TRANSPARENT -> CashbackBadgeColor.TRANSPARENT
    }
}

internal fun ApiCashbackBadgeVariant.toNetworkCashbackBadgeVariant(): CashbackBadgeVariant {
    return when (this) {
        ApiCashbackBadgeVariant.DETAILED -> CashbackBadgeVariant.DETAILED
        ApiCashbackBadgeVariant.SIMPLE -> CashbackBadgeVariant.SIMPLE
    }
}
