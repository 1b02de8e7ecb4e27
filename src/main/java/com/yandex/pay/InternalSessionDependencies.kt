/*
 * Carries an optional session id through an Android Parcel. writeToParcel writes it as one
 * nullable string, and Creator, exposed as the static CREATOR, reads it back the same way.
 */
package com.yandex.pay

import android.os.Parcel
import android.os.Parcelable

public data class InternalSessionDependencies(
    val sessionId: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sessionId)
    }

    public class Creator : Parcelable.Creator<InternalSessionDependencies> {

        override fun createFromParcel(parcel: Parcel) =
            InternalSessionDependencies(sessionId = parcel.readString())

        override fun newArray(size: Int): Array<InternalSessionDependencies?> = arrayOfNulls(size)
    }

    public companion object {
        /**
         * JvmField makes CREATOR a plain static field, which is where the Android Parcelable
         * framework looks for it.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<InternalSessionDependencies> = Creator()
    }
}
