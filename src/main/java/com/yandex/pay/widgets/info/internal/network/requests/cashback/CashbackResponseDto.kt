/*
 * Holds the decoded cashback response, whose single JSON field cashback maps to CashbackDto.
 */
package com.yandex.pay.widgets.info.internal.network.requests.cashback

import kotlinx.serialization.Serializable

@Serializable
internal data class CashbackResponseDto(
    val cashback: CashbackDto,
)
