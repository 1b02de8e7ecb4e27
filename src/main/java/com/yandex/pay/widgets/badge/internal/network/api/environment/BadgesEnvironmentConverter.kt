/*
 * Maps the public badge environment to the shared network environment by matching name; the
 * exhaustive when forces a branch for any new constant.
 */
package com.yandex.pay.widgets.badge.internal.network.api.environment

import com.yandex.pay.widgets.badge.api.model.config.BadgesEnvironment
import com.yandex.pay.widgets.common.network.api.NetworkEnvironment

internal class BadgesEnvironmentConverter {
    fun toNetworkEnvironment(
        environment: BadgesEnvironment,
    ): NetworkEnvironment = when (environment) {
        BadgesEnvironment.PROD -> NetworkEnvironment.PROD
        BadgesEnvironment.SANDBOX -> NetworkEnvironment.SANDBOX
    }
}
