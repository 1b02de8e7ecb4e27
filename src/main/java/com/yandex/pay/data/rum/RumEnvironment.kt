/*
 * Lists two RUM environments, each holding a lowercase string value.
 */
package com.yandex.pay.data.rum

public enum class RumEnvironment(public val value: String) {
    PRODUCTION("production"),
    DEVELOPMENT("development")
}
