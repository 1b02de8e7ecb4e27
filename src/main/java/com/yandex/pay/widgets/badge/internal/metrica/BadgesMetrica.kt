/*
 * Sends badge analytics events through MetricaReporter, attaching merchant and SDK parameters to
 * each one.
 */
package com.yandex.pay.widgets.badge.internal.metrica

import com.yandex.pay.core.analytics.api.MetricaReporter
import com.yandex.pay.widgets.badge.api.model.config.BadgesConfig
import com.yandex.pay.widgets.badge.internal.di.BadgesScope
import com.yandex.pay.widgets.badge.internal.metrica.events.BadgeEvent
import com.yandex.pay.widgets.badge.internal.metrica.params.MetricaParams
import javax.inject.Inject

@BadgesScope
internal class BadgesMetrica @Inject constructor(
    badgesConfig: BadgesConfig,
    hostPackageName: MetricaParams.HostPackageName,
    private val metricaReporter: MetricaReporter,
) {

    /**
     * Built once at construction, so merchantId and the host package stay fixed for this instance.
     */
    private val merchantParams = MetricaParams.merchantParams(badgesConfig.merchantId)
    private val sdkParams = MetricaParams.sdkParams(hostPackageName)

    fun sendEvent(event: BadgeEvent) {
        // A fresh map is built for each event; on a duplicate key the SDK value wins because it is
        // put last.
        val params = buildMap {
            putAll(merchantParams)
            putAll(sdkParams)
        }
        metricaReporter.sendEvent(event, params)
    }

}
