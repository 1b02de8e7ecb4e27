/*
 * A bottom-sheet result that carries no data, so its type alone is the message. Parceling writes
 * one placeholder int, and reading consumes it and hands back the same singleton, so receivers can
 * compare by identity.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract

import android.os.Parcel
import android.os.Parcelable
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetResult

internal object SuccessCreateContactResult : BottomSheetResult {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The value is never interpreted; createFromParcel only reads it back to keep the parcel
        // position in step.
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<SuccessCreateContactResult> =
        object : Parcelable.Creator<SuccessCreateContactResult> {
            override fun createFromParcel(parcel: Parcel): SuccessCreateContactResult {
                parcel.readInt()
                return SuccessCreateContactResult
            }

            override fun newArray(size: Int): Array<SuccessCreateContactResult?> =
                arrayOfNulls(size)
        }
}
