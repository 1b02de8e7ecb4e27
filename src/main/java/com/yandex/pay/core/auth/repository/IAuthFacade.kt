/*
 * Contract for session auth: currentState and isAuthorized give a snapshot, tokenState streams
 * state changes, authTokenEvents reports token saves and clears, and authorize and logout suspend
 * while they emit.
 */
package com.yandex.pay.core.auth.repository

import com.yandex.pay.core.auth.model.AuthTokenEvent
import com.yandex.pay.core.auth.model.OAuthToken
import com.yandex.pay.core.auth.model.TokenState
import kotlinx.coroutines.flow.Flow

internal interface IAuthFacade {

    public val currentState: TokenState

    public val tokenState: Flow<TokenState>

    public val authTokenEvents: Flow<AuthTokenEvent>

    public fun isAuthorized(): Boolean

    public suspend fun authorize(token: OAuthToken, isYandexoid: Boolean)

    public suspend fun logout()
}
