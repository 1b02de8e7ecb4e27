/*
 * Decodes an optional accepted flag, which stays null when the key is absent.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
internal data class MinusTrialsDto(
    val accepted: Boolean? = null,
)
