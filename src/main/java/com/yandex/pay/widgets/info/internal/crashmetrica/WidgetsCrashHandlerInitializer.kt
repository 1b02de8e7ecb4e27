/*
 * Brings the shared crash handler setup into the widgets dependency graph.
 */
package com.yandex.pay.widgets.info.internal.crashmetrica

import com.yandex.pay.core.analytics.api.MetricaReporter
import com.yandex.pay.core.analytics.api.crashmetrica.CrashHandlerInitializer
import com.yandex.pay.widgets.info.internal.di.WidgetsScope
import javax.inject.Inject

/**
 * Adds nothing to its base class. The scope makes each lookup through one component return the
 * same object.
 */
@WidgetsScope
internal class WidgetsCrashHandlerInitializer @Inject constructor(
    metricaReporter: MetricaReporter,
) : CrashHandlerInitializer(metricaReporter = metricaReporter)
