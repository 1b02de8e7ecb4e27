/*
 * Wraps a card id string for passing through a Parcel. The single string written by writeToParcel
 * is read back by the private parcel constructor.
 */
package com.yandex.pay.feature.bank.sdk.api.models.payment

import android.os.Parcel
import android.os.Parcelable

public data class TrustCardId(
    val value: String
) : Parcelable {

    @SuppressWarnings("HiddenField")
    @Suppress("UnsafeCallOnNullableType")
    private constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    public companion object CREATOR : Parcelable.Creator<TrustCardId> {
        override fun createFromParcel(parcel: Parcel): TrustCardId = TrustCardId(parcel)
        override fun newArray(size: Int): Array<TrustCardId?> = arrayOfNulls(size)
    }
}
