/*
 * Holds the card binding key as an Int, separate from plain integers.
 */
package com.yandex.pay.core.network.models.trust

internal data class CardBindingEncodedKey(
    val value: Int
)
