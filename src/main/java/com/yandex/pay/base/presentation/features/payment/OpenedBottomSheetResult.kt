/*
 * Gives a stateless bottom-sheet result a Parcel form in which every copy read back is this same
 * singleton.
 */
package com.yandex.pay.base.presentation.features.payment

import android.os.Parcel
import android.os.Parcelable
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetResult

public object OpenedBottomSheetResult : BottomSheetResult {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<OpenedBottomSheetResult> = object :
        Parcelable.Creator<OpenedBottomSheetResult> {
        override fun createFromParcel(parcel: Parcel): OpenedBottomSheetResult {
            // The marker int is consumed and ignored so the parcel position lines up with what
            // writeToParcel wrote.
            parcel.readInt()
            return OpenedBottomSheetResult
        }

        override fun newArray(size: Int): Array<OpenedBottomSheetResult?> {
            return arrayOfNulls(size)
        }
    }
}
