package com.yandex.pay.core.network.models.cashback.v2

import com.yandex.pay.core.network.models.paytoken.PaymentSheetDto
import kotlinx.serialization.Serializable

/**
 * One cashback request for several payment sheets.
 */
@Serializable
internal data class CashbackBatchRequestDto(
    val sheets: List<PaymentSheetDto>,
)
