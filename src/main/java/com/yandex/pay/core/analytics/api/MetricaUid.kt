/*
 * An inline wrapper that gives a user id string its own type.
 */
package com.yandex.pay.core.analytics.api

@JvmInline
internal value class MetricaUid(
    val value: String,
)
