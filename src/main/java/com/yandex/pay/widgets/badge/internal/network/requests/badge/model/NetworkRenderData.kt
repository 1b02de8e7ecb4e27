/*
 * Sealed supertype of every badge render data kind, which makes when expressions over it
 * exhaustive.
 */
package com.yandex.pay.widgets.badge.internal.network.requests.badge.model

import kotlinx.serialization.Serializable

@Serializable
internal sealed interface NetworkRenderData
