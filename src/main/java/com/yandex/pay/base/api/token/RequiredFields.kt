/*
 * Groups the billing-contact requirement and parcels it by delegating straight to
 * RequiredBillingContact, so it writes nothing of its own and the stream holds just that one int
 * flag.
 */
package com.yandex.pay.base.api.token

import android.os.Parcel
import android.os.Parcelable

public class RequiredFields(public val billingContact: RequiredBillingContact) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        billingContact.writeToParcel(dest, flags)
    }

    public companion object CREATOR : Parcelable.Creator<RequiredFields> {
        override fun createFromParcel(parcel: Parcel): RequiredFields {
            return RequiredFields(RequiredBillingContact.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<RequiredFields?> = arrayOfNulls(size)
    }
}
