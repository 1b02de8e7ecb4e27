/*
 * Serializable body holding only the code, encoded by kotlinx.serialization as a single code
 * field.
 */
package com.yandex.pay.core.network.models.tfacodechallenge.split

import kotlinx.serialization.Serializable

@Serializable
internal data class SplitCheckTfaCodeRequestDto(
    val code: String,
)
