/*
 * Gives card id strings their own type so other ids can't be passed instead.
 */
package com.yandex.pay.core.network.models.cards

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@JvmInline
@Serializable
internal value class CardId(val value: String)
