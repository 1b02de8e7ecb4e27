/*
 * Carries a card number and date string through a Parcel. writeToParcel writes cardNumber then
 * date, and the private constructor must read them in that same order.
 */
package com.yandex.pay.feature.nfc.api.models

import android.os.Parcel
import android.os.Parcelable

public data class NfcResult(
    val cardNumber: String,
    val date: String,
) : Parcelable {

    @SuppressWarnings("HiddenField")
    @Suppress("UnsafeCallOnNullableType")
    private constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cardNumber)
        dest.writeString(date)
    }

    public companion object CREATOR : Parcelable.Creator<NfcResult> {
        override fun createFromParcel(parcel: Parcel): NfcResult = NfcResult(parcel)
        override fun newArray(size: Int): Array<NfcResult?> = arrayOfNulls(size)
    }
}
