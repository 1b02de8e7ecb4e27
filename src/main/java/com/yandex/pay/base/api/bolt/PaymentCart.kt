/*
 * Parcels a list of Product entries as a count followed by each product's own fields in order.
 * CREATOR reads the count first and then calls the Product creator that many times, so writer and
 * reader must keep the same layout.
 */
package com.yandex.pay.base.api.bolt

import android.os.Parcel
import android.os.Parcelable

public class PaymentCart(public val items: List<Product>) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(items.size)
        items.forEach { item ->
            item.writeToParcel(dest, flags)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<PaymentCart> =
            object : Parcelable.Creator<PaymentCart> {
                override fun createFromParcel(source: Parcel): PaymentCart {
                    // For example, a parcel starting with 2 yields a two-item list. Each Product
                    // reads its id, its total and its quantity in turn, which leaves the parcel
                    // positioned after the cart.
                    val items = List(source.readInt()) {
                        Product.CREATOR.createFromParcel(source)
                    }

                    return PaymentCart(
                        items = items
                    )
                }
                override fun newArray(size: Int): Array<PaymentCart?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
