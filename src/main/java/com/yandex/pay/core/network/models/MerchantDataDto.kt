/*
 * Serializable merchant record; id and name are required, url may be omitted.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
internal data class MerchantDataDto(
    val id: String,
    val name: String,
    val url: String? = null,
)
