/*
 * Purchase token string; as a value class it is read and written as a plain JSON string.
 */
package com.yandex.pay.core.network.models.cards

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@JvmInline
@Serializable
internal value class PurchaseToken(val value: String)
