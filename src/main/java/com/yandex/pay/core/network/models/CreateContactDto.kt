package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

/**
 * A new contact; the backend gives it its id.
 */
@Serializable
internal data class CreateContactDto(
    val email: String? = null,
)
