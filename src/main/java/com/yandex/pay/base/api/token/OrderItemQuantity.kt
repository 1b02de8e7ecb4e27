/*
 * Holds a count and an optional label for an order item and parcels them as an int followed by a
 * nullable string, read back in the same order.
 */
package com.yandex.pay.base.api.token

import android.os.Parcel
import android.os.Parcelable

/**
 * Order item quantity.
 */
public class OrderItemQuantity(public val count: Int, public val label: String?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // There is no range check, so zero or negative counts round-trip unchanged.
        dest.writeInt(count)
        dest.writeString(label)
    }

    public companion object CREATOR : Parcelable.Creator<OrderItemQuantity> {
        override fun createFromParcel(parcel: Parcel): OrderItemQuantity = OrderItemQuantity(
            parcel.readInt(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<OrderItemQuantity?> = arrayOfNulls(size)
    }
}
