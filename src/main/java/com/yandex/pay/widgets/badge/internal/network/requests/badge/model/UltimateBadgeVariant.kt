/*
 * Lists the two ultimate badge variants; the serialized names differ from the constant names.
 */
package com.yandex.pay.widgets.badge.internal.network.requests.badge.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class UltimateBadgeVariant {
    /**
     * DETAILED is read and written as "default", and SIMPLE as "compact".
     */
    @SerialName("default")
    DETAILED,
    @SerialName("compact")
    SIMPLE,
}
