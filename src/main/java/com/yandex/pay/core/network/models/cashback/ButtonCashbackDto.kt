package com.yandex.pay.core.network.models.cashback

import kotlinx.serialization.Serializable

/** The button's cashback as a fraction of the price, e.g. "0.05". */
@Serializable
internal data class ButtonCashbackDto(val value: String? = null)
