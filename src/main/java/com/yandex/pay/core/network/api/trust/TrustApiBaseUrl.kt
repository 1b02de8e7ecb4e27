/*
 * Wraps one base URL string in its own data class type with value equality.
 */
package com.yandex.pay.core.network.api.trust

public data class TrustApiBaseUrl(
    public val value: String,
)
