/*
 * Typed external id, serialized as its plain underlying string value.
 */
package com.yandex.pay.core.network.models.renderdetails

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class ExternalId(val value: String)
