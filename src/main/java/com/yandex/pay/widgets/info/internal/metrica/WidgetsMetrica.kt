/*
 * Sends widget analytics events through the MetricaReporter. Merchant and SDK parameters are
 * computed once at construction and reused for every event, so each call to sendEvent only builds
 * a fresh combined map.
 */
package com.yandex.pay.widgets.info.internal.metrica

import com.yandex.pay.core.analytics.api.MetricaReporter
import com.yandex.pay.widgets.info.api.model.config.WidgetsConfig
import com.yandex.pay.widgets.info.internal.di.WidgetsScope
import com.yandex.pay.widgets.info.internal.metrica.events.WidgetEvent
import com.yandex.pay.widgets.info.internal.metrica.params.MetricaParams

@WidgetsScope
internal class WidgetsMetrica(
    widgetsConfig: WidgetsConfig,
    hostPackageName: MetricaParams.HostPackageName,
    private val metricaReporter: MetricaReporter,
) {
    /**
     * Derived once from the config's merchantId. The config itself is not kept.
     */
    private val merchantParams = MetricaParams.merchantParams(widgetsConfig.merchantId)
    private val sdkParams = MetricaParams.sdkParams(hostPackageName)

    fun sendEvent(event: WidgetEvent) = metricaReporter.sendEvent(
        event,
        buildMap {
            // Order matters: if both maps share a key, the value from sdkParams overwrites the
            // merchant value.
            putAll(merchantParams)
            putAll(sdkParams)
        },
    )
}
