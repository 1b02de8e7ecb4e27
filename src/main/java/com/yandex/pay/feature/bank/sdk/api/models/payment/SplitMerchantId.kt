/*
 * Wraps a split merchant id string so it can travel in a Parcel. writeToParcel writes the one
 * string, and the private parcel constructor reads it back.
 */
package com.yandex.pay.feature.bank.sdk.api.models.payment

import android.os.Parcel
import android.os.Parcelable

@Suppress("UnsafeCallOnNullableType")
public data class SplitMerchantId(
    val value: String
) : Parcelable {
    @SuppressWarnings("HiddenField")
    private constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    public companion object CREATOR : Parcelable.Creator<SplitMerchantId> {
        override fun createFromParcel(parcel: Parcel): SplitMerchantId = SplitMerchantId(parcel)
        override fun newArray(size: Int): Array<SplitMerchantId?> = arrayOfNulls(size)
    }
}
