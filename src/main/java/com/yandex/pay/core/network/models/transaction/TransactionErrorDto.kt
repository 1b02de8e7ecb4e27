/*
 * Classifies transaction failures as a sealed Throwable hierarchy: a network connection error, a
 * known reason code, or anything else. Each case keeps the wrapped exception as a property. Reason
 * codes come either from raw reason text through a lookup map or from a transaction status, where
 * only refund statuses match.
 */
package com.yandex.pay.core.network.models.transaction

/**
 * Takes the wrapped exception's cause, not the exception itself, so the wrapped throwable does not
 * appear in this error's cause chain.
 */
sealed class TransactionErrorDto(exception: Throwable) : Throwable(
    message = exception.message,
    cause = exception.cause,
) {

    class ErrorNetworkConnection(val exception: Throwable) : TransactionErrorDto(exception)

    class ErrorReasonCode(val exception: Throwable, val reasonCode: Code) : TransactionErrorDto(exception) {
        enum class Code(private val reasonCodeText: String) {
            ORDER_EXPIRED_ERROR("ORDER_EXPIRED_ERROR"),
            ORDER_TTL_REACHED("ORDER_TTL_REACHED"),
            ORDER_NOT_FOUND_ERROR("ORDER_NOT_FOUND_ERROR"),
            REFUNDED("REFUNDED"),
            PARTIALLY_REFUNDED("PARTIALLY_REFUNDED"),
            NOT_ENOUGH_FUNDS("NOT_ENOUGH_FUNDS"),
            CARD_LIMIT_EXCEEDED("CARD_LIMIT_EXCEEDED"),
            CARD_EXPIRED("CARD_EXPIRED"),
            CARD_OPERATION_NOT_AVAILABLE("CARD_OPERATION_NOT_AVAILABLE"),
            TRANSACTION_ACQUIRING_ERROR("TRANSACTION_ACQUIRING_ERROR"),
            INVALID_CONFIRMATION_CODE("INVALID_CONFIRMATION_CODE"),
            AUTHORIZATION_REJECT("AUTHORIZATION_REJECT"),
            THREEDS_ERROR("THREEDS_ERROR"),
            PAYMENT_TIMEOUT("PAYMENT_TIMEOUT"),
            PROCESSING_TIMEOUT("PROCESSING_TIMEOUT"),
            INVALID_AMOUNT("INVALID_AMOUNT"),
            RECEIPT_ERROR("RECEIPT_ERROR");

            companion object {

                private const val STATUS_REFUNDED = "REFUNDED"
                private const val STATUS_PARTIALLY_REFUNDED = "PARTIALLY_REFUNDED"

                /**
                 * Built once when the companion loads and keyed by each entry's text, so an
                 * unknown or null text looks up to null.
                 */
                private val reasonCodeMap = mutableMapOf<String, Code>().also {
                    entries.forEach { code -> it[code.reasonCodeText] = code }
                }

                fun searchReasonCode(reasonCode: String?): Code? {
                    return reasonCodeMap[reasonCode]
                }

                /**
                 * Only an exact, case-sensitive REFUNDED or PARTIALLY_REFUNDED matches; for
                 * example "refunded" returns null.
                 */
                fun getCodeFromStatus(status: String): Code? {
                    return when (status) {
                        STATUS_REFUNDED -> REFUNDED
                        STATUS_PARTIALLY_REFUNDED -> PARTIALLY_REFUNDED
                        else -> null
                    }
                }
            }
        }
    }

    class Other(val exception: Throwable) : TransactionErrorDto(exception)
}
