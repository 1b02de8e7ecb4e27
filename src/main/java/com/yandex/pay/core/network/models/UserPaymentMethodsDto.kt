package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** @property cards Список привязанных банковских карт */
@Serializable
internal data class UserPaymentMethodsDto(
    val cards: List<UserCardDto>,
    @SerialName("sbp_tokens")
    val sbpTokens: List<SbpTokenDto>,
)
