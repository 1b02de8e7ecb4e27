/*
 * Serializable card authentication methods; each goes on the wire by its constant name.
 */
package com.yandex.pay.core.network.models.paytoken

import kotlinx.serialization.Serializable

@Serializable
internal enum class AuthMethodsDto {
    PAN_ONLY,
    CLOUD_TOKEN,
}
