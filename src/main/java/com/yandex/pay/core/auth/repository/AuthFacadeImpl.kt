/*
 * Session-scoped facade whose volatile state field lets a state written by authorize or logout on
 * one thread be read on other threads.
 */
package com.yandex.pay.core.auth.repository

import com.yandex.pay.core.auth.model.TokenState
import com.yandex.pay.core.di.scopes.SessionScope

@SessionScope
internal class AuthFacadeImpl(
    authTokenRepository: IAuthTokenRepository,
) : BaseAuthFacade(authTokenRepository) {

    @Volatile
    override var currentState: TokenState = TokenState.Initial
}
