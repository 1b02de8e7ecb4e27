/*
 * Turns the redirect URI that a Custom Tabs payment page returns into a YPayResult. It reads the
 * metadata query parameter first, then maps the result parameter to success, failure or
 * cancellation.
 */
package com.yandex.pay.internal.strategy.chrome.presentation

import android.net.Uri
import com.yandex.pay.Metadata
import com.yandex.pay.OrderId
import com.yandex.pay.YPayResult

internal object UriResultParser {

    /**
     * Key of the URI query param that contains status from Custom Tabs
     */
    private const val STATUS_KEY = "result"

    /**
     * Key of the URI query param that contains [Metadata]
     */
    private const val METADATA_KEY = "metadata"

    /**
     * Key of the URI query param that contains [OrderId]
     */
    private const val ORDER_ID_KEY = "orderId"

    private const val SUCCESS_STATUS = "success"
    private const val FAILURE_STATUS = "failure"
    private const val CANCEL_STATUS = "cancel"
    private const val ERROR_STATUS = "error"
    private const val ABORT_STATUS = "abort"

    fun convertResult(data: Uri): YPayResult {
        // Metadata is read before the status so that every Failure, even one for a missing status,
        // carries it.
        val metadata = data
            .getQueryParameter(METADATA_KEY)
            ?.let(::Metadata)

        val status = data
            .getQueryParameter(STATUS_KEY)
            ?: return YPayResult.Failure("incorrect payment url", metadata)

        return when (status) {
            // A success status alone is not enough: without an orderId parameter the payment is
            // reported as a Failure.
            SUCCESS_STATUS -> data.getQueryParameter(ORDER_ID_KEY)
                ?.let { YPayResult.Success(OrderId(it), metadata) }
                ?: YPayResult.Failure("failed to parse order ID", metadata)

            FAILURE_STATUS -> YPayResult.Failure("transaction error", metadata)

            // Cancel and abort both give Cancelled, which carries no metadata.
            CANCEL_STATUS -> YPayResult.Cancelled

            ERROR_STATUS -> YPayResult.Failure("transaction error", metadata)

            ABORT_STATUS -> YPayResult.Cancelled

            else -> YPayResult.Failure("incorrect payment url", metadata)
        }
    }
}
