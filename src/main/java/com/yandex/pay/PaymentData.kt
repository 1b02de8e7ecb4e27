package com.yandex.pay

import android.os.Parcelable
import com.yandex.pay.core.utils.annotation.PublicApi
import kotlinx.parcelize.Parcelize

/**
 * Data used to start payment flow in Yandex.Pay.
 */
@PublicApi
sealed interface PaymentData : Parcelable {

    /**
     * Payment url flow data that is used to start a payment process.
     *
     * [paymentUrl] the payment url.
     *
     * [metadata] optional merchant metadata.
     */
    @Parcelize
    data class PaymentUrlFlowData(
        val paymentUrl: String,
        val metadata: Metadata? = null,
    ) : PaymentData
}
