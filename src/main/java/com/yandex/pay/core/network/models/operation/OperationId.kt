/*
 * Wraps an operation id string and serializes as the bare string value.
 */
package com.yandex.pay.core.network.models.operation

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
internal value class OperationId(
    val value: String,
)
