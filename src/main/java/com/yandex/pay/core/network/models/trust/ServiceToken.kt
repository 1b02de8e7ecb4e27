/*
 * Serializable wrapper that keeps the service token string apart from other strings.
 */
package com.yandex.pay.core.network.models.trust

import kotlinx.serialization.Serializable

@Serializable
internal data class ServiceToken(
    val value: String,
)
