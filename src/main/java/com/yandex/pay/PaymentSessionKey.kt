package com.yandex.pay

import android.os.Parcelable
import com.yandex.pay.core.utils.annotation.PublicApi
import kotlinx.parcelize.Parcelize

/**
 * Key of a payment session.
 */
@PublicApi
@Parcelize
data class PaymentSessionKey(
    val value: String
) : Parcelable
