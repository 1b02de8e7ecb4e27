/*
 * Enumerates three named environments that carry no data; their ordinals follow declaration order.
 */
package com.yandex.pay.core.network.models.environment

public enum class Environment {
    DEV,
    SANDBOX,
    PROD,
}
