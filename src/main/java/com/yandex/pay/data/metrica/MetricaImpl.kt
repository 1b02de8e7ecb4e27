/*
 * Sends analytics events and errors to the metrica reporter, each with merchant, host-app and
 * session parameters. Events that are Signals also go to the RUM reporter on the app coroutine
 * scope, with a different parameter set. The environment and merchant parameters are built once
 * per instance, while the session id and timestamp are read on every send.
 */
package com.yandex.pay.data.metrica

import android.content.Context
import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.core.analytics.api.MetricaReporter
import com.yandex.pay.core.analytics.api.RumReporter
import com.yandex.pay.core.analytics.api.Signal
import com.yandex.pay.core.analytics.api.errors.RtmError
import com.yandex.pay.core.di.context.ApplicationContext
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.session.SessionId
import com.yandex.pay.core.network.utils.markNow
import com.yandex.pay.core.utils.coroutines.CoroutineScopes
import com.yandex.pay.core.utils.ext.isInternalBuild
import kotlinx.coroutines.launch

/**
 * Sends metrica events and errors with merchant, environment and session parameters; signals are also sent to RUM.
 */
internal class MetricaImpl(
    @ApplicationContext context: Context,
    merchantData: MerchantData,
    private val metricaReporter: MetricaReporter,
    private val sessionId: SessionId,
    private val rumReporter: RumReporter,
    private val scopes: CoroutineScopes
) : Metrica() {
    /**
     * Computed once at construction, and the same maps are reused for every event.
     */
    private val environmentParams = MetricaParams.environmentParams(context.applicationInfo.packageName)
    private val merchantParams = MetricaParams.merchantParams(merchantData)

    override fun send(event: Event) {
        // The merchant, environment, session and time keys are all distinct, so no entry
        // overwrites another.
        val params = buildMap<String, String> {
            putAll(merchantParams)
            putAll(environmentParams)
            put(KEY_SESSION_ID, sessionId.value)
            // Each metrica event gets a fresh timestamp from markNow. Errors and RUM events carry
            // no time key.
            put(KEY_TIME_UTC, markNow().value.toString())
        }
        metricaReporter.sendEvent(event, params)

        // A Signal is reported twice, once to metrica above and once to RUM.
        if (event is Signal) {
            sendRumEvent(event)
        }
    }

    override fun sendError(rtmError: RtmError) {
        val params = buildMap<String, String> {
            putAll(merchantParams)
            putAll(environmentParams)
            put(KEY_SESSION_ID, sessionId.value)
        }
        metricaReporter.sendError(rtmError, params)
    }

    private fun sendRumEvent(event: Event) {
        // The RUM parameters leave out the host app and pay version but add whether this is an
        // internal build.
        val params = buildMap<String, String> {
            putAll(merchantParams)
            put(KEY_IS_INTERNAL, isInternalBuild.toString())
            put(KEY_SESSION_ID, sessionId.value)
        }

        // Launched on the app-wide scope, so send returns without waiting for the RUM report to
        // finish.
        scopes.appScope.launch {
            rumReporter.sendEvent(event, params)
        }
    }

    companion object {
        private const val KEY_IS_INTERNAL = "is_internal"
        private const val KEY_SESSION_ID = "session_id"
        private const val KEY_TIME_UTC = "time"
    }
}
