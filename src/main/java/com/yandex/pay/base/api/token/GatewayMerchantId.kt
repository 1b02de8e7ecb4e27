/*
 * Wraps the merchant's identifier at a gateway in an inline value class that is serializable
 * through kotlinx.serialization and parcelled as a single string, which PaymentMethod writes last.
 */
package com.yandex.pay.base.api.token

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Merchant identifier at the payment gateway.
 */
@JvmInline
@Serializable
public value class GatewayMerchantId(public val value: String) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    public companion object CREATOR : Parcelable.Creator<GatewayMerchantId> {
        /**
         * Expects a non-null string, and a null read throws.
         */
        override fun createFromParcel(parcel: Parcel): GatewayMerchantId = GatewayMerchantId(parcel.readString()!!)
        override fun newArray(size: Int): Array<GatewayMerchantId?> = arrayOfNulls(size)
    }
}
