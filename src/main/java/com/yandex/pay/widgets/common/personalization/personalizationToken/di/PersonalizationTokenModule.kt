/*
 * Binds PrefsTokenProviderImpl as the PersonalizationTokenProvider.
 */
package com.yandex.pay.widgets.common.personalization.personalizationToken.di

import com.yandex.pay.widgets.common.personalization.personalizationToken.storage.PersonalizationTokenProvider
import com.yandex.pay.widgets.common.personalization.personalizationToken.storage.PrefsTokenProviderImpl
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
internal interface PersonalizationTokenModule {

    /**
     * Singleton scope keeps one instance per component, so every caller shares the same in-memory
     * token cache.
     */
    @Binds
    @Singleton
    fun bindPersonalizationTokenProvider(
        personalizationTokenProvider: PrefsTokenProviderImpl,
    ): PersonalizationTokenProvider
}
