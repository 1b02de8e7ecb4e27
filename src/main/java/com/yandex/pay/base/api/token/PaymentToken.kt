/*
 * Wraps a payment token string that is both kotlinx-serializable and Parcelable, with value-based
 * equality and a toString that returns the raw token.
 */
package com.yandex.pay.base.api.token

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Yandex payment token.
 */
@Serializable
public class PaymentToken(public val value: String) : Parcelable {

    /**
     * Two tokens are equal when their strings are equal, and hashCode uses the same string, so the
     * two agree in hash-based collections.
     */
    public override fun equals(other: Any?): Boolean = other is PaymentToken && value == other.value
    public override fun hashCode(): Int = value.hashCode()
    public override fun toString(): String = value

    public override fun describeContents(): Int = 0
    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    public companion object CREATOR : Parcelable.Creator<PaymentToken> {
        override fun createFromParcel(parcel: Parcel): PaymentToken {
            return PaymentToken(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PaymentToken?> = arrayOfNulls(size)
    }
}
