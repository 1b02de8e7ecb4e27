/*
 * Response wrapper exposing the binding result read from the JSON key binding.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class NewCardBindingResponseDto(
    @SerialName("binding")
    val bindingData: BindingData,
)
