/*
 * Wraps the OAuth token string in its own inline type.
 */
package com.yandex.pay.core.auth.model

@PublishedApi
@JvmInline
internal value class OAuthToken(val value: String)
