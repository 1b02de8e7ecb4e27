/*
 * Environment stored in BadgesConfig, mapped one-to-one from YPayNetworkEnvironment.
 */
package com.yandex.pay.widgets.badge.api.model.config

public enum class BadgesEnvironment {
    PROD,
    SANDBOX
}
