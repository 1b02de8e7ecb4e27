/*
 * Decoded configuration body; a null event_buffer_size is later replaced by the fallback value.
 */
package com.yandex.pay.widgets.badge.internal.network.requests.remoteconfig

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RemoteConfigDto(
    @SerialName("event_buffer_size") val eventBufferSize: Long?,
)
