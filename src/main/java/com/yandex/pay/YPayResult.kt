package com.yandex.pay

import android.os.Parcel
import android.os.Parcelable
import com.yandex.pay.core.utils.annotation.PublicApi
import kotlinx.parcelize.Parcelize

/**
 * Represents the result of Yandex Pay process.
 */
@PublicApi
public sealed interface YPayResult : Parcelable {

    /**
     * Represents a complete payment result data after Yandex Pay process had be success finished.
     *
     * @property orderId Unique pay order id.
     * @property metadata Metadata of payment process.
     */
    @Parcelize
    public data class Success(
        val orderId: OrderId,
        val metadata: Metadata?
    ) : YPayResult

    /**
     * Represents a failure result of the Yandex Pay transaction.
     *
     * @property errorMsg Error message describing the reason for the failure.
     * @property metadata Metadata containing context of the failure.
     */
    @Parcelize
    public data class Failure(
        val errorMsg: String,
        val metadata: Metadata?
    ) : YPayResult

    /**
     * Represents user cancellation of the Yandex Pay transaction (for example user press back button).
     */
    @Parcelize
    public data object Cancelled : YPayResult
}
