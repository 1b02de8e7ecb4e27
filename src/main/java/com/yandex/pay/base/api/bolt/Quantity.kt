/*
 * Carries a product's count as a string and parcels it as that single string. CREATOR reads it
 * back when Product reads its quantity.
 */
package com.yandex.pay.base.api.bolt

import android.os.Parcel
import android.os.Parcelable

public class Quantity(public val count: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(count)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<Quantity> =
            object : Parcelable.Creator<Quantity> {
                override fun createFromParcel(source: Parcel): Quantity {
                    return Quantity(
                        count = source.readString() as String
                    )
                }
                override fun newArray(size: Int): Array<Quantity?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
