/*
 * Holds an order amount as text and moves it through a Parcel as one string, which Order and
 * OrderItem write inline.
 */
package com.yandex.pay.base.api.token

import android.os.Parcel
import android.os.Parcelable

/**
 * Order amount string representation.
 *
 * @property value amount string.
 */
public class Amount(public val value: String) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    public companion object CREATOR : Parcelable.Creator<Amount> {
        /**
         * A null string read at this position throws a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = Amount(parcel.readString()!!)
        override fun newArray(size: Int): Array<Amount?> = arrayOfNulls(size)
    }
}
