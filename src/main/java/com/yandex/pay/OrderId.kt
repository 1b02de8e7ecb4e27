package com.yandex.pay

import android.os.Parcelable
import com.yandex.pay.core.utils.annotation.PublicApi
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A wrapper that contains order id.
 */
@PublicApi
@Serializable
@Parcelize
class OrderId(val value: String) : Parcelable
