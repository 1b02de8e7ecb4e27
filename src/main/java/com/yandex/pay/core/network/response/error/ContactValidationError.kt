/*
 * Error details for failed contact validation; params is required, while its description and
 * response_status fields may be absent or null.
 */
package com.yandex.pay.core.network.response.error

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class ContactValidationError (
    override val message: String = "CONTACT_VALIDATION_ERROR",
    val params: Params
) : YPayApiErrorDetails() {

    @Serializable
    data class Params(
        val description: String? = null,
        @SerialName("response_status") val responseStatus: String? = null,
    )
}
