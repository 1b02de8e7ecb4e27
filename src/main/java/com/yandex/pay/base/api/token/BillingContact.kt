/*
 * Carries an optional billing email through a Parcel as one nullable string, so a null email is
 * written and read back as null.
 */
package com.yandex.pay.base.api.token

import android.os.Parcel
import android.os.Parcelable

public class BillingContact(public val email: String?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
    }

    public companion object CREATOR : Parcelable.Creator<BillingContact> {
        override fun createFromParcel(parcel: Parcel): BillingContact {
            // Unlike Amount, a null read is kept rather than rejected.
            return BillingContact(parcel.readString())
        }

        override fun newArray(size: Int): Array<BillingContact?> = arrayOfNulls(size)
    }
}
