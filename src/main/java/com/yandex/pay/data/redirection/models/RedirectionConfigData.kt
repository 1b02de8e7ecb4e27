/*
 * Holds redirection settings: the feature flags it requires, host apps and a nullable
 * chromeTabEnabled flag.
 */
package com.yandex.pay.data.redirection.models

import com.yandex.pay.core.network.models.features.FeatureFlag

internal data class RedirectionConfigData(
    val requiredFeatureFlags: Set<FeatureFlag>,
    val hostApps: List<HostApp>,
    val chromeTabEnabled: Boolean?,
)
