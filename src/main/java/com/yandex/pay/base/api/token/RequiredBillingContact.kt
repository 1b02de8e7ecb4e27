/*
 * Flags whether a billing email is required and parcels the flag as an int, 1 for true and 0 for
 * false.
 */
package com.yandex.pay.base.api.token

import android.os.Parcel
import android.os.Parcelable

public class RequiredBillingContact(public val email: Boolean) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (email) 1 else 0)
    }

    public companion object CREATOR : Parcelable.Creator<RequiredBillingContact> {
        override fun createFromParcel(parcel: Parcel): RequiredBillingContact {
            // Any non-zero value reads back as true.
            return RequiredBillingContact(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<RequiredBillingContact?> = arrayOfNulls(size)
    }
}
