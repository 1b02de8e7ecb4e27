/*
 * Wraps settings under the user_settings JSON key; decoding fails if it is missing.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class UserSettingsResponseDto(
    @SerialName("user_settings")
    val userSettings: UserSettingsDto,
)
