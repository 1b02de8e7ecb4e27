/*
 * Holds at most one OAuth token in memory for the session: save replaces it, drop clears it, and
 * get returns null when nothing is stored.
 */
package com.yandex.pay.core.auth.repository

import com.yandex.pay.core.auth.model.OAuthToken
import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.utils.cache.Cache

@SessionScope
internal class AuthTokenMemoryCache : Cache<OAuthToken> {

    @Volatile
    private var value: OAuthToken? = null

    override fun save(value: OAuthToken) {
        this.value = value
    }

    override fun get(): OAuthToken? = value

    override fun drop() {
        value = null
    }
}
