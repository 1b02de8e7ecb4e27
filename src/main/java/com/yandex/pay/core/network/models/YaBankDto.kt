/*
 * Decodes five nullable Boolean flags from snake_case JSON keys such as is_yabank; callers must
 * handle null separately from false.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class YaBankDto(
    @SerialName("is_yabank") val isYaBank: Boolean?,
    @SerialName("is_split") val isSplit: Boolean?,
    @SerialName("is_plus") val isPlus: Boolean?,
    @SerialName("is_owner") val isOwner: Boolean?,
    @SerialName("is_pro") val isPro: Boolean?,
)
