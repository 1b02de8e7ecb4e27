/*
 * Groups the card binding key, service token and region into one value.
 */
package com.yandex.pay.core.network.models.trust

internal data class TrustEnvironment(
    val cardBindingEncodedKey: CardBindingEncodedKey,
    val serviceToken: ServiceToken,
    val regionId: RegionId
)
