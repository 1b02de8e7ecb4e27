/*
 * Typed wrapper for a phone string; serialization reads and writes the bare string.
 */
package com.yandex.pay.core.network.models.phone

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class Phone(val value: String)
