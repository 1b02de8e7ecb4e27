/*
 * Inline value class around the id string, serialized as the bare string.
 */
package com.yandex.pay.core.network.models.transaction

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
value class TransactionId(val value: String)
