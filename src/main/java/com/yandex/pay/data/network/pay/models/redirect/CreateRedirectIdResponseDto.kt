/*
 * redirectId defaults to null, so a response without redirect_id still decodes without error.
 */
package com.yandex.pay.data.network.pay.models.redirect

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class CreateRedirectIdResponseDto(
    @SerialName("redirect_id") val redirectId: String? = null,
)
