package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
data class StartTrxResponseDto(
    val transaction: TrxDto
)
