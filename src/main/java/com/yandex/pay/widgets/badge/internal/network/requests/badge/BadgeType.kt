/*
 * Badge kinds, each serialized under the lowercase wire name given by its SerialName.
 */
package com.yandex.pay.widgets.badge.internal.network.requests.badge

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Any badge type
 */
@Serializable
internal enum class BadgeType {

    @SerialName("bnpl")
    BNPL,

    @SerialName("cashback")
    CASHBACK,

    @SerialName("ultimate")
    ULTIMATE
}
