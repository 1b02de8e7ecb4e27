/*
 * Wraps one string and serializes as that bare string, not as an object.
 */
package com.yandex.pay.core.network.models.metadata

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
public value class Metadata(
    public val value: String,
)
