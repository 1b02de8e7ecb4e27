/*
 * Makes the shared CrashHandlerInitializer injectable in the badges graph, built from the injected
 * MetricaReporter and kept as one instance per BadgesComponent.
 */
package com.yandex.pay.widgets.badge.internal.crashmetrica

import com.yandex.pay.core.analytics.api.MetricaReporter
import com.yandex.pay.core.analytics.api.crashmetrica.CrashHandlerInitializer
import com.yandex.pay.widgets.badge.internal.di.BadgesScope
import javax.inject.Inject

@BadgesScope
internal class BadgesCrashHandlerInitializer @Inject constructor(
    metricaReporter: MetricaReporter,
) : CrashHandlerInitializer(metricaReporter)
