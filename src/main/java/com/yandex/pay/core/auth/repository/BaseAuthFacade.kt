/*
 * Tracks authorization for a session. authorize stores the token through the repository, sets
 * currentState, then emits the new state and a SavedToken event. logout clears the token, emits
 * Empty and then ClearedToken. Neither flow replays, so currentState is what late subscribers and
 * isAuthorized read.
 */
package com.yandex.pay.core.auth.repository

import com.yandex.pay.core.auth.model.AuthTokenEvent
import com.yandex.pay.core.auth.model.OAuthToken
import com.yandex.pay.core.auth.model.TokenState
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onSubscription

internal abstract class BaseAuthFacade (
    private val authTokenRepository: IAuthTokenRepository,
) : IAuthFacade {
    /**
     * With no replay and a buffer of two, emit never suspends. If collectors lag, the oldest
     * states are dropped. Replacing a token emits Empty and then Authorized, and both fit in the
     * buffer.
     */
    private val tokenStateInternal = MutableSharedFlow<TokenState>(
        replay = 0,
        extraBufferCapacity = 2,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val authTokenEventsInternal = MutableSharedFlow<AuthTokenEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    public abstract override var currentState: TokenState

    /**
     * Each new collector first receives currentState and then gets live updates.
     */
    override val tokenState: Flow<TokenState> = tokenStateInternal
        .onSubscription { emit(currentState) }

    override val authTokenEvents: Flow<AuthTokenEvent> = authTokenEventsInternal

    override fun isAuthorized(): Boolean {
        return currentState is TokenState.Authorized
    }

    override suspend fun authorize(token: OAuthToken, isYandexoid: Boolean) {
        val storedToken = authTokenRepository.getAuthToken()
        if (storedToken == null) {
            auth(token, isYandexoid)
        } else {
            // If the same token is already stored, nothing changes and no events are emitted.
            if (storedToken == token) {
                return
            }
            clearToken()
            auth(token, isYandexoid)
        }
    }

    private suspend fun auth(token: OAuthToken, isYandexoid: Boolean) {
        authTokenRepository.saveToken(token)

        val newState = TokenState.Authorized(token, isYandexoid)
        currentState = newState

        tokenStateInternal.emit(newState)
        authTokenEventsInternal.emit(AuthTokenEvent.SavedToken)
    }

    private suspend fun clearToken() {
        authTokenRepository.invalidateToken()

        currentState = TokenState.Empty
        tokenStateInternal.emit(TokenState.Empty)
    }

    override suspend fun logout() {
        clearToken()
        authTokenEventsInternal.emit(AuthTokenEvent.ClearedToken)
    }
}
