/*
 * Holds an order identifier string that works with kotlinx serialization and can be parcelled. In
 * the parcel form, writeToParcel writes only that one string and CREATOR reads it back.
 */
package com.yandex.pay.base.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
public class OrderId(public val value: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<OrderId> = object : Parcelable.Creator<OrderId> {
            override fun createFromParcel(source: Parcel): OrderId {
                // A null string at this position throws NullPointerException instead of producing
                // an OrderId with a null value.
                return OrderId(source.readString()!!)
            }
            override fun newArray(size: Int): Array<OrderId?> {
                return arrayOfNulls(size)
            }
        }
    }
}
