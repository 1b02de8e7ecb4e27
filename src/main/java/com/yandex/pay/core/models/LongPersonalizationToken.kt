/*
 * Wraps a personalization token string in a public, unboxed value class.
 */
package com.yandex.pay.core.models

@JvmInline
public value class LongPersonalizationToken(public val value: String)
