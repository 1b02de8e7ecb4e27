/*
 * Parcelable wrapper for a merchant URL string; as a plain class, equality is by reference.
 */
package com.yandex.pay.base.api

import android.os.Parcelable
import com.yandex.pay.base.api.annotation.BaseApi
import kotlinx.parcelize.Parcelize

@BaseApi
@Parcelize
public class MerchantUrl(
    val value: String,
) : Parcelable
