/*
 * Describes an order and flattens it into a Parcel field by field: id, amount, label, then an
 * optional item list. The writer and createFromParcel must keep the same order, because each
 * nested type reads exactly what it wrote.
 */
package com.yandex.pay.base.api.token

import android.os.Parcel
import android.os.Parcelable
import com.yandex.pay.base.api.OrderId

/**
 * Order data for payment.
 */
public class Order constructor(
    public val id: OrderId,
    public val amount: Amount,
    public val label: String?,
    public val items: List<OrderItem>?
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        id.writeToParcel(dest, flags)
        amount.writeToParcel(dest, flags)
        dest.writeString(label)
        // A 0/1 flag tells the reader whether the list is null, so a null list and an empty list
        // stay distinct after the round trip. For two items the stream holds 1, then 2, then both
        // items.
        if (items == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(items.size)
            items.forEach { it.writeToParcel(dest, flags) }
        }
    }

    public companion object CREATOR : Parcelable.Creator<Order> {
        override fun createFromParcel(parcel: Parcel): Order = Order(
            OrderId.CREATOR.createFromParcel(parcel),
            Amount.createFromParcel(parcel),
            parcel.readString(),
            parcel.readInt().let {
                if (it == 0) {
                    null
                } else {
                    val count = parcel.readInt()
                    List(count) {
                        OrderItem.createFromParcel(parcel)
                    }
                }
            }
        )

        override fun newArray(size: Int): Array<Order?> = arrayOfNulls(size)
    }
}
