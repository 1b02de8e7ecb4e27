/*
 * Wraps one custom string, which kotlinx.serialization can serialize and which can pass through an
 * Android Parcel. writeToParcel writes the single string, and the nested Creator, exposed as
 * CREATOR, reads it back.
 */
package com.yandex.pay

import android.os.Parcel
import android.os.Parcelable

import com.yandex.pay.core.utils.annotation.PublicApi

import kotlinx.serialization.Serializable

/**
 * Custom metadata value.
 */
@PublicApi
@Serializable
public class Metadata(public val value: String) : Parcelable {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    public class Creator : Parcelable.Creator<Metadata> {
        /**
         * The non-null assertion throws if the parcel holds a null string at this position.
         */
        public override fun createFromParcel(parcel: Parcel) = Metadata(parcel.readString()!!)

        public override fun newArray(size: Int): Array<Metadata?> = arrayOfNulls(size)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<Metadata> = Creator()
    }
}
