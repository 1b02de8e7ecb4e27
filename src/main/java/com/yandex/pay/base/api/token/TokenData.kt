/*
 * Carries the order, payment methods, optional required fields, and currency and country codes
 * across a Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order: the order, then a count followed by each payment method, then a presence flag followed by
 * the optional required fields, and last the currency and country names.
 */
package com.yandex.pay.base.api.token

import android.os.Parcel
import android.os.Parcelable
import unnamed.CountryCode
import com.yandex.pay.CurrencyCode

public class TokenData(
    public val order: Order,
    public val paymentMethods: List<PaymentMethod>,
    public val requiredFields: RequiredFields?,
    public val currencyCode: CurrencyCode,
    public val countryCode: CountryCode,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        order.writeToParcel(this, flags)

        // The count prefix lets the reader rebuild the list with List(readInt()). An empty list
        // writes 0, and no elements are read back.
        writeInt(paymentMethods.size)
        for (paymentMethod in paymentMethods) {
            paymentMethod.writeToParcel(this, flags)
        }

        requiredFields
            ?.let {
                // A null requiredFields writes only 0. The reader treats any non-zero flag as
                // present and then reads the nested object.
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)

        // Both enums are stored by name and restored with valueOf, so a name not in the enum
        // throws on read.
        writeString(currencyCode.name)
        writeString(countryCode.name)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<TokenData> = object : Parcelable.Creator<TokenData> {
            override fun newArray(size: Int): Array<out TokenData?> = arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel): TokenData = with(parcel) {
                TokenData(
                    order = Order.CREATOR.createFromParcel(this),
                    paymentMethods = List(readInt()) {
                        PaymentMethod.CREATOR.createFromParcel(this)
                    },
                    requiredFields = readInt()
                        .takeIf { it != 0 }
                        ?.let {
                            RequiredFields.CREATOR.createFromParcel(this)
                        },
                    currencyCode = CurrencyCode.valueOf(readString()!!),
                    countryCode = CountryCode.valueOf(readString()!!),
                )
            }
        }
    }
}
