/*
 * Adapts a SessionComponent into the public PaymentSession, and also serves metrica and
 * redirection config to code holding this object. The session config and redirection config are
 * taken from the component once, at construction. Binding hands this session straight to the
 * listener.
 */
package com.yandex.pay

import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.data.metrica.MetricaProvider
import com.yandex.pay.data.redirection.RedirectionConfig
import com.yandex.pay.data.redirection.RedirectionConfigProvider
import com.yandex.pay.data.redirection.models.RedirectionConfigData
import com.yandex.pay.di.session.SessionComponent

internal class PaySession constructor(
    internal val sessionComponent: SessionComponent
) : PaymentSession, MetricaProvider, RedirectionConfigProvider {
    override val sessionConfig: SessionConfig = sessionComponent.sessionConfig

    private val redirectionConfig: RedirectionConfig = sessionComponent.redirectionConfig()

    override fun bindTo(sessionListener: SessionListener, args: SessionListenerArgs) {
        sessionListener.bindTo(this, args)
    }

    override fun provideMetrica(): Metrica = sessionComponent.metrica()

    /**
     * Non-suspending read that may be null; a caller can first suspend on waitRedirectionConfig
     * until loading has finished.
     */
    override fun tryGetRedirectionConfig(): RedirectionConfigData? =
        redirectionConfig.redirectionConfig

    override suspend fun waitRedirectionConfig() {
        redirectionConfig.waitForLoadingFinished()
    }
}
