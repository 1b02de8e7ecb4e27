/*
 * Dagger subcomponent living for one payment session, created from SdkComponent with a session
 * key, a base config and optional internal dependencies. It exposes session-scoped configuration,
 * analytics and intent helpers, and factories for the button and Chrome-tab subcomponents, which
 * therefore inherit every binding made here.
 */
package com.yandex.pay.di.session

import com.yandex.pay.InternalSessionDependencies
import com.yandex.pay.PayContractEventsReporter
import com.yandex.pay.PaymentSessionKey
import com.yandex.pay.SessionConfig
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.data.redirection.RedirectionConfig
import com.yandex.pay.di.activity.ChromeTabComponent
import com.yandex.pay.di.ypaybutton.YPayButtonComponent
import com.yandex.pay.domain.usecases.UpgradeAndSavePersonalizationTokenUseCase
import com.yandex.pay.internal.strategy.yandex.utils.IntentFactory
import dagger.BindsInstance
import dagger.Subcomponent

@SessionScope
@Subcomponent
internal interface SessionComponent {
    val sessionConfig: SessionConfig
    fun redirectionConfig(): RedirectionConfig
    val intentFactory: IntentFactory
    fun metrica(): Metrica
    fun buttonComponentFactory(): YPayButtonComponent.Factory
    val personalizationTokenUseCaseFactory: UpgradeAndSavePersonalizationTokenUseCase.UseCaseFactory
    val payContractEventsReporter: PayContractEventsReporter
    fun chromeTabComponentFactory(): ChromeTabComponent.Factory

    @Subcomponent.Factory
    interface Factory {
        /**
         * Each argument becomes an injectable binding inside the session scope, so its graph can
         * inject the key and config directly. Because internalSessionDependencies is declared
         * nullable, null may be passed, and consumers must request it as nullable.
         */
        fun create(
            @BindsInstance sessionKey: PaymentSessionKey,
            @BindsInstance config: BaseConfig,
            @BindsInstance internalSessionDependencies: InternalSessionDependencies?,
        ): SessionComponent
    }
}
