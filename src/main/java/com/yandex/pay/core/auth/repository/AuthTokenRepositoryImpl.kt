/*
 * Token repository that hands each call straight to the session-scoped memory cache, so a saved
 * token lives only as long as that cache instance.
 */
package com.yandex.pay.core.auth.repository

import com.yandex.pay.core.auth.model.OAuthToken
import com.yandex.pay.core.di.scopes.SessionScope

@SessionScope
internal class AuthTokenRepositoryImpl(
    private val authTokenMemoryCache: AuthTokenMemoryCache,
) : IAuthTokenRepository {

    override fun saveToken(token: OAuthToken) {
        authTokenMemoryCache.save(token)
    }

    override fun invalidateToken() {
        authTokenMemoryCache.drop()
    }

    override fun getAuthToken(): OAuthToken? {
        return authTokenMemoryCache.get()
    }
}
