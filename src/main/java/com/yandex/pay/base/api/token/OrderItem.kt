/*
 * Describes one order line and parcels it as label, amount, then two optional parts, each preceded
 * by a 0/1 presence flag. createFromParcel reads them in the same order and treats any non-zero
 * flag as present.
 */
package com.yandex.pay.base.api.token

import android.os.Parcel
import android.os.Parcelable
import unnamed.OrderItemType

/**
 * Item of order data for payment.
 */
public class OrderItem(
    public val label: String,
    public val amount: Amount,
    public val type: OrderItemType?,
    public val quantity: OrderItemQuantity?
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        amount.writeToParcel(dest, flags)
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The type travels as its name and is rebuilt with OrderItemType.valueOf, so both
            // sides must know the same names.
            dest.writeString(type.name)
        }
        if (quantity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            quantity.writeToParcel(dest, flags)
        }
    }

    public companion object CREATOR : Parcelable.Creator<OrderItem> {
        override fun createFromParcel(parcel: Parcel): OrderItem = OrderItem(
            parcel.readString()!!,
            Amount.createFromParcel(parcel),
            parcel.readInt().let { if (it == 0) null else OrderItemType.valueOf(parcel.readString()!!) },
            parcel.readInt().let { if (it == 0) null else OrderItemQuantity.createFromParcel(parcel) }
        )

        override fun newArray(size: Int): Array<OrderItem?> = arrayOfNulls(size)
    }
}
