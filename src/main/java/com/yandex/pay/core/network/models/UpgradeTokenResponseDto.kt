/*
 * Response body whose JSON userToken field is deserialized into the token property.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class UpgradeTokenResponseDto(
    @SerialName("userToken") val token: String
)
