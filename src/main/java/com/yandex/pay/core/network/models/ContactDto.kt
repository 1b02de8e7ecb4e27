package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

/**
 * One of the user's contacts, as read, updated and sent as the checkout's billing contact.
 */
@Serializable
internal data class ContactDto(
    val id: String,
)
