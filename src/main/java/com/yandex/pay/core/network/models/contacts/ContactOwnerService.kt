/*
 * Wraps a service-name string in a serializable inline class and classifies it by exact match
 * against two known values.
 */
package com.yandex.pay.core.network.models.contacts

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
public value class ContactOwnerService(
    public val value: String,
) {
    /**
     * Matching is exact and case-sensitive, so any other value leaves both flags false.
     */
    public val isPayAccount: Boolean
        get() = value == "pay"
    public val isPassportAccount: Boolean
        get() = value == "passport"
}
