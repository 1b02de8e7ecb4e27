/*
 * Wraps a binding id string, which serializes as a bare JSON string.
 */
package com.yandex.pay.core.network.models.cards

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
internal value class CardBindingId(val value: String)
