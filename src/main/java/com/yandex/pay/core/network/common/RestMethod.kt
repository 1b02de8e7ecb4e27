/*
 * Pairs each HTTP method with its verb string, which is identical to its name.
 */
package com.yandex.pay.core.network.common

public enum class RestMethod(public val value: String) {
    GET("GET"),
    POST("POST"),
    PUT("PUT"),
    DELETE("DELETE"),
}
