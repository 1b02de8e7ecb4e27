/*
 * Wraps an order token string in an internal, unboxed value class.
 */
package com.yandex.pay.core.models

@JvmInline
internal value class OrderToken(val value: String)
