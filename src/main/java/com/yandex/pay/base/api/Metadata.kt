/*
 * Wraps a single string so it can travel through kotlinx serialization and through an Android
 * Parcel. In the parcel form, writeToParcel stores only that string and CREATOR reads it back from
 * the same position.
 */
package com.yandex.pay.base.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
public class Metadata(public val value: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<Metadata> = object : Parcelable.Creator<Metadata> {
            override fun createFromParcel(source: Parcel): Metadata {
                // Throws NullPointerException if the parcel holds a null string here, because
                // value cannot be null.
                return Metadata(source.readString()!!)
            }
            override fun newArray(size: Int): Array<Metadata?> {
                return arrayOfNulls(size)
            }
        }
    }
}
