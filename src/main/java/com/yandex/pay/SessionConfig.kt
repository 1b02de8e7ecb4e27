/*
 * Bundles the session id, merchant id and API environment as one value.
 */
package com.yandex.pay

public data class SessionConfig(
    val sessionId: String,
    val merchantId: MerchantId,
    val environment: YPayApiEnvironment
)
