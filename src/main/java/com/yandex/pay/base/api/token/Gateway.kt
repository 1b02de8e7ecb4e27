/*
 * Wraps a gateway identifier in an inline value class that is both kotlinx-serializable and
 * Parcelable, and writes only its string to the parcel.
 */
package com.yandex.pay.base.api.token

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Payment gateway identifier.
 */
@JvmInline
@Serializable
public value class Gateway(public val value: String) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    public companion object CREATOR : Parcelable.Creator<Gateway> {
        /**
         * A null string at this position throws, since the value is non-null.
         */
        override fun createFromParcel(parcel: Parcel): Gateway = Gateway(parcel.readString()!!)
        override fun newArray(size: Int): Array<Gateway?> = arrayOfNulls(size)
    }
}
