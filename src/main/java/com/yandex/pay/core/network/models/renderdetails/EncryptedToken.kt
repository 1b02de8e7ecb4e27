/*
 * Typed wrapper for an encrypted token, serialized as a bare string.
 */
package com.yandex.pay.core.network.models.renderdetails

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class EncryptedToken(
    val value: String
)
