/*
 * Chooses which kind of badge to request, and the wire names differ from the constant names.
 */
package com.yandex.pay.widgets.info.internal.network.requests.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class BadgeRequestType {
    /**
     * SPLIT is written as "bnpl", so renaming the constant does not change the JSON.
     */
    @SerialName("bnpl")
    SPLIT,
    @SerialName("cashback")
    CASHBACK
}
