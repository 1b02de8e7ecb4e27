package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The user's cashback sign-up intents sent with a transaction.
 */
@Serializable
internal data class CashbackSigIntDto(
    @SerialName("minus_trials")
    val minusTrials: MinusTrialsDto? = null,
)
