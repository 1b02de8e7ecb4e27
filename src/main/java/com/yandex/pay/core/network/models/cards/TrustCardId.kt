/*
 * Trust card id; on the JVM it is usually held as a bare String.
 */
package com.yandex.pay.core.network.models.cards

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
internal value class TrustCardId(val value: String)
