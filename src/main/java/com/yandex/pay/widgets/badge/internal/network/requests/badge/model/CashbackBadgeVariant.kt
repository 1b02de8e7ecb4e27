/*
 * Cashback badge variant whose wire names differ from its constants: DETAILED is "default" and
 * SIMPLE is "compact".
 */
package com.yandex.pay.widgets.badge.internal.network.requests.badge.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class CashbackBadgeVariant {
    @SerialName("default")
    DETAILED,

    @SerialName("compact")
    SIMPLE,
}
