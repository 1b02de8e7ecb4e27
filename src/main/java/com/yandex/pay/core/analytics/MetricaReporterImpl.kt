/*
 * Sends analytics errors, events and unhandled exceptions to an AppMetrica reporter that is
 * created on first use. The reporter's API key comes from the system property when set, otherwise
 * from the built-in constant, and debug builds turn on reporter logs. Event parameters are merged
 * so that base params come first, then the event's string params, then its flattened complex
 * params, with later keys overwriting earlier ones. The uid-provider role accepts a uid but keeps
 * nothing.
 */
package com.yandex.pay.core.analytics

import android.content.Context
import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.core.analytics.api.MetricaReporter
import com.yandex.pay.core.analytics.api.MetricaUid
import com.yandex.pay.core.analytics.api.MetricaUidProvider
import com.yandex.pay.core.analytics.api.errors.RtmError
import com.yandex.pay.core.analytics.mappers.getErrorTitle
import com.yandex.pay.core.di.context.ApplicationContext
import com.yandex.pay.core.utils.ext.isDebugBuild
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.IReporter
import io.appmetrica.analytics.ReporterConfig
import org.json.JSONObject

internal class MetricaReporterImpl(
    @ApplicationContext context: Context,
) : MetricaReporter, MetricaUidProvider {

    /**
     * Lazy, so AppMetrica activation happens on the first report rather than when the object is
     * constructed.
     */
    private val externalReporter: IReporter by lazy {
        createReporter(context)
    }

    /**
     * The uid is discarded; no later call reads it.
     */
    override fun provideUserUid(uid: MetricaUid?) = Unit

    override fun sendError(
        error: RtmError,
        baseParams: Map<String, String>,
    ) {
        // The base params are serialized as a JSON object string and sent as the error
        // environment, alongside the error's exception.
        externalReporter.reportError(
            /* message = */ error.getErrorTitle(),
            /* errorEnvironment = */ JSONObject(baseParams).toString(),
            /* throwable = */ error.exception,
        )
    }

    override fun sendEvent(
        event: Event,
        baseParams: Map<String, String>,
    ) {
        val params =
            buildMap {
                putAll(baseParams)
                putAll(event.additionalParams)
                // Nested complex values flatten to maps and lists, so a key here overwrites the
                // same key from the event's string params.
                event.additionalParamsComplex?.unWrapArgs()?.let { putAll(it) }
            }
        externalReporter.reportEvent(
            event.name,
            params,
        )
    }

    override fun sendUnhandledException(exception: Throwable) {
        externalReporter.reportUnhandledException(exception)
    }

    companion object {
        private const val API_KEY_PRODUCTION = "YOUR_APPMETRICA_API_KEY"
        private const val API_KEY_PROPERTY = "ypay.appmetrica.api_key"

        /** The placeholder key, unless the system property [API_KEY_PROPERTY] gives a real one. */
        private val apiKey: String get() = System.getProperty(API_KEY_PROPERTY) ?: API_KEY_PRODUCTION

        private fun createReporter(context: Context): IReporter {
            val builder =
                ReporterConfig.newConfigBuilder(
                    apiKey,
                )

            if (isDebugBuild) {
                builder.withLogs()
            }

            // The reporter is activated with the config first, then fetched with the same key.
            AppMetrica.activateReporter(context, builder.build())
            return AppMetrica.getReporter(context, apiKey)
        }
    }
}
