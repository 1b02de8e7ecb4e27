package com.yandex.pay.core.network.models.cashback.v2

import kotlinx.serialization.Serializable

/**
 * One cashback request for several payment sheets. No caller builds one yet, so it names no field.
 */
@Serializable
internal class CashbackBatchRequestDto
