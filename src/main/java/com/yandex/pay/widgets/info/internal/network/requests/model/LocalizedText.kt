/*
 * Holds one text in Russian and English, and decoding fails if either one is missing.
 */
package com.yandex.pay.widgets.info.internal.network.requests.model

import kotlinx.serialization.Serializable

@Serializable
internal data class LocalizedText(
    val ru: String,
    val en: String,
)
