/*
 * Parcelable data-class wrapper around a merchant name string, so equality compares the value.
 */
package com.yandex.pay.base.api

import android.os.Parcelable
import com.yandex.pay.base.api.annotation.BaseApi
import kotlinx.parcelize.Parcelize

@BaseApi
@Parcelize
public data class MerchantName(
    val value: String,
) : Parcelable
