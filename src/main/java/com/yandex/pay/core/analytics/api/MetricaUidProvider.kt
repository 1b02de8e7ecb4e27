/*
 * Passes the metrica user uid on, and a null uid is accepted.
 */
package com.yandex.pay.core.analytics.api

internal interface MetricaUidProvider {
    fun provideUserUid(uid: MetricaUid?)
}
