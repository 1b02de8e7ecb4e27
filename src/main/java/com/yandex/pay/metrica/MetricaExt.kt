/*
 * Maps each kind of payment result onto the matching redirection analytics event, and the when
 * must cover all three YPayResult cases to compile.
 */
package com.yandex.pay.metrica

import com.yandex.pay.YPayResult
import com.yandex.pay.core.analytics.api.Event

internal fun YPayResult.toRedirectionMetricaEvent(): Event {
    return when (this) {
        is YPayResult.Success -> RedirectionResultEvent.Success
        is YPayResult.Failure -> RedirectionResultEvent.Error
        is YPayResult.Cancelled -> RedirectionResultEvent.Cancelled
    }
}
