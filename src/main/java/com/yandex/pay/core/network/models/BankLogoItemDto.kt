/*
 * Maps JSON key LIGHT to an optional string that defaults to null.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
internal data class BankLogoItemDto(
    @SerialName("LIGHT")
    val light: String? = null,
)
