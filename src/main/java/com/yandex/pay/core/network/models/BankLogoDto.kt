/*
 * Decodes bank logos from the uppercase JSON keys SHORT and CIRCLE; a missing key leaves that logo
 * null.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class BankLogoDto(
    @SerialName("SHORT") val shortLogo: BankLogoItemDto? = null,
    @SerialName("CIRCLE") val circleLogo: BankLogoItemDto? = null,
)
