/*
 * Light or dark badge theme; kotlinx serialization writes the lowercase SerialName, not the
 * constant name.
 */
package com.yandex.pay.widgets.badge.internal.network.requests.badge.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class BadgeTheme {
    @SerialName("light")
    LIGHT,

    @SerialName("dark")
    DARK
}
