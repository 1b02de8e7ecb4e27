/*
 * Holds the payment summary values and lets them travel either through kotlinx serialization or
 * through an Android Parcel. The hand-written parcel code writes fields in a fixed order: merchant
 * name, order sum, currency name, a 0/1 discount flag with the nested discount, enabled flag, item
 * count. createFromParcel reads them back in exactly that order, so any field change must be
 * mirrored on both sides.
 */
package com.yandex.pay.base.presentation.features.payment

import android.os.Parcel
import android.os.Parcelable
import com.yandex.pay.CurrencyCode
import kotlinx.serialization.Serializable

@Serializable
public data class SummaryState(
    val merchantName: String?,
    val orderSum: String,
    val currencyCode: CurrencyCode,
    val splitDiscount: Discount?,
    val isEnabled: Boolean,
    val countItems: Int
) : Parcelable {
    @Serializable
    public data class Discount(
        val discountedOrderSum: String,
        val discount: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(discountedOrderSum)
                writeString(discount)
            }
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<Discount> = object : Parcelable.Creator<Discount> {
                override fun createFromParcel(parcel: Parcel): Discount {
                    // The two strings are read in the order they were written, and the non-null
                    // assertions throw if either was parcelled as null.
                    return Discount(parcel.readString()!!, parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Discount?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(merchantName)
            writeString(orderSum)
            // The currency travels as its enum constant name, and reading it back with valueOf
            // throws if the name is not a constant of CurrencyCode.
            writeString(currencyCode.name)

            // Inside run, this is the discount, so the writeToParcel call below is Discount's own
            // method. For example, a present discount writes 1 followed by its two strings, while
            // a missing one writes only 0.
            splitDiscount.run {
                if (this == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeToParcel(dest, flags)
                }
            }
            // Stored as 1 or 0, and the reader treats any nonzero value as true.
            writeInt(if (isEnabled) 1 else 0)
            writeInt(countItems)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<SummaryState> = object : Parcelable.Creator<SummaryState> {
            override fun createFromParcel(parcel: Parcel): SummaryState {
                return with(parcel) {
                    SummaryState(
                        merchantName = readString(),
                        orderSum = readString()!!,
                        currencyCode = CurrencyCode.valueOf(readString()!!),
                        splitDiscount = run {
                            // This flag tells whether the next two strings form a Discount.
                            // Skipping this read would misalign every later field.
                            if (readInt() == 0) {
                                null
                            } else {
                                Discount.CREATOR.createFromParcel(parcel)
                            }
                        },
                        isEnabled = readInt() != 0,
                        countItems = readInt()
                    )
                }
            }

            override fun newArray(size: Int): Array<SummaryState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
