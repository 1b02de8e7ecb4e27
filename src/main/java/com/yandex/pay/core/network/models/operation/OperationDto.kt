/*
 * Holds an operation id and raw status text, which OperationStatus.from can turn into an enum.
 */
package com.yandex.pay.core.network.models.operation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class OperationDto(
    @SerialName("operation_id") val operationId: OperationId,
    @SerialName("status") val status: String,
)
