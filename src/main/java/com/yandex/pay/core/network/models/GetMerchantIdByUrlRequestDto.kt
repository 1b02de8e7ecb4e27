/*
 * Holds a request body whose single url field is sent to resolve a merchant id.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
internal data class GetMerchantIdByUrlRequestDto(
    val url: String,
)
