/*
 * HTTP status codes NetworkFacade checks, where 403 triggers logout.
 */
package com.yandex.pay.core.network.common

internal enum class RequestCode(val value: Int) {
    FORBIDDEN(403)
}
