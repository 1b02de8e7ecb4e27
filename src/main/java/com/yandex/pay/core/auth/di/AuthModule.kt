/*
 * Dagger module that binds the auth facade and token repository interfaces to their
 * implementations, so anything injecting an interface receives the matching implementation class.
 */
package com.yandex.pay.core.auth.di

import com.yandex.pay.core.auth.repository.AuthFacadeImpl
import com.yandex.pay.core.auth.repository.AuthTokenRepositoryImpl
import com.yandex.pay.core.auth.repository.IAuthFacade
import com.yandex.pay.core.auth.repository.IAuthTokenRepository
import dagger.Module
import dagger.Provides

@Module
internal class AuthModule {

    @Provides
    internal fun providesIAuthFacade(impl: AuthFacadeImpl): IAuthFacade = impl

    @Provides
    internal fun providesIAuthTokenRepository(impl: AuthTokenRepositoryImpl): IAuthTokenRepository = impl
}
