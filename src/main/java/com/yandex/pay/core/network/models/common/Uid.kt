/*
 * Wraps a Long identifier in a serializable inline class, keeping it distinct from other Longs.
 */
package com.yandex.pay.core.network.models.common

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
public value class Uid(
    public val value: Long,
)
