/*
 * Typed cart id that serializes as its plain underlying string.
 */
package com.yandex.pay.core.network.models.renderdetails

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class CartId(val value: String)
