/*
 * Models agent data decoded from JSON with kotlinx.serialization, mapping snake_case keys such as
 * agent_type to camelCase properties.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only agent_type is required; any other missing key decodes to null.
 */
@Serializable
internal data class AgentDto(
    @SerialName("agent_type") val agentType: Int,
    val operation: String? = null,
    @SerialName("transfer_operator") val transferOperator: TransferOperatorDto? = null,
    @SerialName("payments_operator") val paymentsOperator: PaymentsOperatorDto? = null,
    val phones: List<String>? = null,
)
