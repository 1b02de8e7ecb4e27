/*
 * Response wrapper whose single field, under the serialized key "config", carries an
 * InternalConfigDto.
 */
package com.yandex.pay.core.network.models.sdkconfig

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class InternalSdkConfigResponseDto(
    @SerialName("config")
    val config: InternalConfigDto
)
