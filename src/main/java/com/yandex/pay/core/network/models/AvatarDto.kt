/*
 * Decodes two optional avatar URLs; the JSON keys equal the property names, and a missing key
 * becomes null.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
internal data class AvatarDto(
    val lodpiUrl: String? = null,
    val hidpiUrl: String? = null,
)
