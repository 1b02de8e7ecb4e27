/*
 * Dialog kinds that can go into a Parcel: each constant is written as its name and rebuilt by name
 * through CREATOR, which @JvmField exposes as the static field Android looks up.
 */
package com.yandex.pay.widgets.info.internal.presentation.dialogs

import android.os.Parcel
import android.os.Parcelable

internal enum class DialogType : Parcelable {
    CASHBACK_INFO_WIDGET,
    SPLIT_INFO_WIDGET;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<DialogType> {
        /**
         * valueOf throws for a name no constant has, so renaming a constant breaks reading parcels
         * written before the rename.
         */
        override fun createFromParcel(source: Parcel): DialogType = valueOf(source.readString()!!)
        override fun newArray(size: Int): Array<DialogType?> = arrayOfNulls(size)
    }

    internal companion object {

        @JvmField
        internal val CREATOR = Creator()
    }
}
