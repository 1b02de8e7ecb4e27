/*
 * Parcels one cart product as its id, then its optional total, then its Quantity. CREATOR reads
 * them back in exactly that order. PaymentCart depends on this order to read several products back
 * to back from one parcel.
 */
package com.yandex.pay.base.api.bolt

import android.os.Parcel
import android.os.Parcelable

public class Product(
    public val id: String,
    public val total: String?,
    public val quantity: Quantity
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // total may be null. writeString records the null and readString returns null for it, so
        // no separate presence flag is needed.
        dest.writeString(total)
        quantity.writeToParcel(dest, flags)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<Product> =
            object : Parcelable.Creator<Product> {
                override fun createFromParcel(source: Parcel): Product {
                    return Product(
                        id = source.readString() as String,
                        total = source.readString(),
                        quantity = Quantity.CREATOR.createFromParcel(source)
                    )
                }
                override fun newArray(size: Int): Array<Product?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
