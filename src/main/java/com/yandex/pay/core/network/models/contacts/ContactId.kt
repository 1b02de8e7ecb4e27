/*
 * Wraps a contact's String identifier in a serializable inline class, separate from other strings.
 */
package com.yandex.pay.core.network.models.contacts

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
public value class ContactId(
    public val value: String,
)
