/*
 * Inline wrapper that keeps redirect identifiers distinct from other strings.
 */
package com.yandex.pay.domain.models

@JvmInline
internal value class RedirectId(val value: String)
