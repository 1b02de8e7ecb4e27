/*
 * Request body that serializes its token property to JSON under the key userToken.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class UpgradeTokenRequestDto(
    @SerialName("userToken") val token: String
)
