/*
 * Immutable settings the badge component is built from: environment, merchant, hiding policy.
 */
package com.yandex.pay.widgets.badge.api.model.config

public data class BadgesConfig(
    val environment: BadgesEnvironment,
    val merchantId: MerchantId,
    val hidingPolicy: HidingPolicy,
)
