/*
 * Saves, invalidates and reads a single OAuth token, and a read may yield null.
 */
package com.yandex.pay.core.auth.repository

import com.yandex.pay.core.auth.model.OAuthToken

internal interface IAuthTokenRepository {
    fun saveToken(token: OAuthToken)
    fun invalidateToken()
    fun getAuthToken(): OAuthToken?
}
