/*
 * Provides one accessor that returns the Metrica instance its callers report through.
 */
package com.yandex.pay.data.metrica

import com.yandex.pay.core.network.metrica.Metrica

internal interface MetricaProvider {
    fun provideMetrica(): Metrica
}
