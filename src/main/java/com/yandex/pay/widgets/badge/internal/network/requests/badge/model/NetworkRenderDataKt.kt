/*
 * Builds a cache key from toString, so equal field values give equal keys.
 */
package com.yandex.pay.widgets.badge.internal.network.requests.badge.model

internal fun NetworkRenderData.toCacheKey(): String {
    return this.toString()
}
