/*
 * Light or dark theme, serialized by kotlinx.serialization as lowercase "light" and "dark".
 */
package com.yandex.pay.widgets.info.internal.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class RenderTheme {
    @SerialName("light")
    LIGHT,

    @SerialName("dark")
    DARK;
}
