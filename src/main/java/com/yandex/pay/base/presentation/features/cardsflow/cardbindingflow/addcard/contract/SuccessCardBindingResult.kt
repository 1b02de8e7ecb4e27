/*
 * Wraps one string, cardLast4Digits, as a BottomSheetResult that can be parcelled. writeToParcel
 * writes only that string, and the CREATOR companion reads it back from the same position.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract

import android.os.Parcel
import android.os.Parcelable

import com.yandex.pay.core.navigation.bottomsheet.BottomSheetResult

class SuccessCardBindingResult(val cardLast4Digits: String) : BottomSheetResult, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cardLast4Digits)
    }

    companion object CREATOR : Parcelable.Creator<SuccessCardBindingResult> {
        override fun createFromParcel(parcel: Parcel): SuccessCardBindingResult {
            // The !! throws if the parcel holds a null string at this position.
            val cardLast4Digits = parcel.readString()!!
            return SuccessCardBindingResult(cardLast4Digits)
        }

        override fun newArray(size: Int): Array<SuccessCardBindingResult?> = arrayOfNulls(size)
    }
}
