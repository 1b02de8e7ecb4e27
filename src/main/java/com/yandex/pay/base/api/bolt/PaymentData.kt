/*
 * Defines the sealed family of Bolt payment data that can be passed through a Parcel. The variant
 * here carries a payment URL and an optional Metadata. Its writer and CREATOR share one layout:
 * the URL string, then an int flag, then the Metadata fields only when the flag is 1.
 */
package com.yandex.pay.base.api.bolt

import android.os.Parcel
import android.os.Parcelable
import com.yandex.pay.base.api.Metadata

/**
 * Contains Bolt payment data.
 */
public sealed interface PaymentData : Parcelable {

    /**
     * Contains all the payment data for the PaymentUrl payment flow.
     */
    public data class PaymentUrlFlowData(
        public val paymentUrl: String,
        public val metadata: Metadata?
    ) : PaymentData {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(paymentUrl)
            // The 0 or 1 flag written before the metadata tells the reader whether any Metadata
            // fields follow.
            if (metadata == null) {
                writeInt(0)
            } else {
                writeInt(1)
                metadata.writeToParcel(dest, flags)
            }
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<PaymentUrlFlowData> =
                object : Parcelable.Creator<PaymentUrlFlowData> {
                    override fun createFromParcel(source: Parcel): PaymentUrlFlowData {
                        return PaymentUrlFlowData(
                            paymentUrl = source.readString() as String,
                            metadata = if (source.readInt() == 0) null else Metadata.CREATOR.createFromParcel(source)
                        )
                    }

                    override fun newArray(size: Int): Array<PaymentUrlFlowData?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
