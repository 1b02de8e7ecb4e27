/*
 * Keeps one payment session per key in a concurrent map, creating it on first request from a new
 * session component and reporting the creation through that component's metrica. Public YPayConfig
 * values are first mapped to a BoltConfig of core merchant data and network environment, while
 * sessionComponent takes a BaseConfig as it is. A later request for a stored key returns the
 * stored session and ignores the config passed. Only clearSessionWithKey and
 * clearSession(PaymentSession) send a delete event; clearSession(key) and clearAllSessions remove
 * sessions without one.
 */
package com.yandex.pay.data.session

import com.yandex.pay.InternalSessionDependencies
import com.yandex.pay.PaySession
import com.yandex.pay.PaymentSession
import com.yandex.pay.PaymentSessionKey
import com.yandex.pay.YPayApiEnvironment
import com.yandex.pay.YPayConfig
import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.api.MerchantId
import com.yandex.pay.base.api.MerchantName
import com.yandex.pay.base.api.MerchantUrl
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.core.di.scopes.SdkScope
import com.yandex.pay.core.network.models.environment.Environment
import com.yandex.pay.data.config.BoltConfig
import com.yandex.pay.di.session.SessionComponent
import com.yandex.pay.metrica.SessionEvent
import com.yandex.pay.toPaySession
import java.util.concurrent.ConcurrentHashMap

@SdkScope
internal class PaymentSessionFacade(
    private val sessionComponentFactory: SessionComponent.Factory,
) : PaymentSessionController {
    private val sessionMap = ConcurrentHashMap<PaymentSessionKey, PaymentSession>()

    private fun getSessionInternal(
        sessionKey: PaymentSessionKey,
        config: BaseConfig,
        internalSessionDependencies: InternalSessionDependencies?,
    ) = sessionMap.getOrPut(sessionKey) {
        // Kotlin's getOrPut on a ConcurrentMap may run these steps more than once for one key
        // under concurrent calls, but only one resulting session is stored.
        val sessionComponent =
            sessionComponentFactory.create(
                sessionKey = sessionKey,
                config = config,
                internalSessionDependencies = internalSessionDependencies,
            )
        sessionComponent.metrica().send(
            SessionEvent.CreatePaymentSession(isInternalSession = false),
        )
        PaySession(sessionComponent)
    }

    private fun com.yandex.pay.MerchantData.toCoreMerchantData() =
        MerchantData(
            id = MerchantId(value = id.value),
            name = MerchantName(value = name.value),
            url = url?.let { MerchantUrl(it.value) },
        )

    /**
     * Only SANDBOX maps to SANDBOX; every other value becomes PROD.
     */
    private fun YPayApiEnvironment.toNetworkEnvironment(): Environment =
        if (this == YPayApiEnvironment.SANDBOX) {
            Environment.SANDBOX
        } else {
            Environment.PROD
        }

    private fun YPayConfig.toPayConfig() =
        BoltConfig(
            merchantData = this.merchantData.toCoreMerchantData(),
            environment = this.environment.toNetworkEnvironment(),
        )

    override fun clearAllSessions() = sessionMap.clear()

    /**
     * let { } discards the removed session so that the override returns Unit.
     */
    override fun clearSession(sessionKey: PaymentSessionKey) = sessionMap.remove(sessionKey).let { }

    fun clearSessionWithKey(sessionKey: PaymentSessionKey) {
        // Each safe call ends the chain when no session was stored under the key, so nothing is
        // sent.
        sessionMap.remove(sessionKey)?.toPaySession()?.sessionComponent?.metrica()?.send(
            SessionEvent.DeletePaymentSession,
        )
    }

    fun getSessionWithConfig(
        sessionKey: PaymentSessionKey,
        config: YPayConfig,
        internalSessionDependencies: InternalSessionDependencies? = null,
    ): PaymentSession =
        getSessionInternal(
            sessionKey = sessionKey,
            config = config.toPayConfig(),
            internalSessionDependencies = internalSessionDependencies,
        )

    fun sessionComponent(
        sessionKey: PaymentSessionKey,
        config: BaseConfig,
        internalSessionDependencies: InternalSessionDependencies?,
    ): SessionComponent =
        getSessionInternal(
            sessionKey,
            config = config,
            internalSessionDependencies = internalSessionDependencies,
        )
            .toPaySession()
            .sessionComponent

    fun clearSession(session: PaymentSession) {
        // Linear scan by equality. If the session is not stored, nothing happens, and if it is
        // stored under several keys, only the first match is removed.
        val keyToRemove = sessionMap.entries.find { it.value == session }?.key
        if (keyToRemove != null) {
            clearSessionWithKey(keyToRemove)
        }
    }
}
