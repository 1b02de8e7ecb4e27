/*
 * A Parcelable snapshot of one contact's six text fields, passed as a screen argument.
 * writeToParcel and CREATOR must keep the same field order. The from factory turns a ContactInfo
 * with nullable fields into this fully non-null form.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract

import android.os.Parcel
import android.os.Parcelable
import unnamed.ContactInfo

internal class ContactArgument(
    val id: String,
    val ownerService: String,
    val name: String,
    val surname: String,
    val email: String,
    val phone: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Fields go in a fixed order, and createFromParcel reads them back in that order. Reordering
     * only one side would silently swap values between fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(ownerService)
        dest.writeString(name)
        dest.writeString(surname)
        dest.writeString(email)
        dest.writeString(phone)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactArgument> =
            object : Parcelable.Creator<ContactArgument> {
                // Each readString()!! throws if a null string was written; every property here is
                // a non-null String.
                override fun createFromParcel(parcel: Parcel) = ContactArgument(
                    id = parcel.readString()!!,
                    ownerService = parcel.readString()!!,
                    name = parcel.readString()!!,
                    surname = parcel.readString()!!,
                    email = parcel.readString()!!,
                    phone = parcel.readString()!!,
                )

                override fun newArray(size: Int) = arrayOfNulls<ContactArgument>(size)
            }

        /**
         * A null name, surname, email or phone becomes an empty string, so a parceled argument
         * never carries null text.
         */
        fun from(contact: ContactInfo) = ContactArgument(
            id = contact.id,
            ownerService = contact.ownerService,
            name = contact.name ?: "",
            surname = contact.surname ?: "",
            email = contact.email ?: "",
            phone = contact.phone ?: "",
        )
    }
}
