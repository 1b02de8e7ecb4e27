/*
 * SBP token id string, encoded in JSON as the raw string itself.
 */
package com.yandex.pay.core.network.models.cards

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
internal value class SbpTokenId(val value: String)
