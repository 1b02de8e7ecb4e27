/*
 * Chooses TrustAllSSLContextCreator when trustAll is true, otherwise NoOpSSLContextCreator.
 */
package com.yandex.pay.core.network.ssl

internal fun createSSLContentCreator(
    trustAll: Boolean
): SSLContextCreator = if (trustAll) {
    TrustAllSSLContextCreator()
} else {
    NoOpSSLContextCreator()
}
