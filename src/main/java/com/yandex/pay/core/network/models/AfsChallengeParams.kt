/*
 * Serializable holder for an optional URL that is null when absent.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
internal data class AfsChallengeParams(val url: String? = null)
