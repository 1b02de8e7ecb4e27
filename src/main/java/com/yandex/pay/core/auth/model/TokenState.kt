/*
 * Token state is Initial, Empty, or Authorized; only Authorized carries a token and a flag.
 */
package com.yandex.pay.core.auth.model

@PublishedApi
internal sealed interface TokenState {
    data object Initial : TokenState
    data object Empty : TokenState

    data class Authorized(
        val token: OAuthToken,
        val isYandexoid: Boolean,
    ) : TokenState
}
