/*
 * Keys that select which Network implementation NetworkFacade uses for a request.
 */
package com.yandex.pay.core.network.common

internal enum class NetworkName {
    Pay,
    Trust,
    MobPayment
}
