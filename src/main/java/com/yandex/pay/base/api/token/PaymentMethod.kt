/*
 * Describes an accepted payment method and parcels it as two length-prefixed name lists around the
 * type, gateway and merchant id. Enum-like values travel as their names and are rebuilt with
 * valueOf, and createFromParcel reads the fields in the exact order writeToParcel wrote them.
 */
package com.yandex.pay.base.api.token

import android.os.Parcel
import android.os.Parcelable
import com.yandex.pay.base.core.models.cards.AuthMethod
import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.PaymentMethodType

/**
 * Payment method information.
 *
 * @property allowedAuthMethods allowed authentication methods.
 * @property type type of payment method.
 * @property gateway the gateway identifier for this payment method.
 * @property allowedCardNetworks allowed card networks.
 * @property gatewayMerchantId gateway merchant identifier.
 */
public class PaymentMethod(
    public val allowedAuthMethods: List<AuthMethod>,
    public val type: PaymentMethodType,
    public val gateway: Gateway,
    public val allowedCardNetworks: List<CardNetwork>,
    public val gatewayMerchantId: GatewayMerchantId,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each list is written as its size followed by one name per element, so for two
        // allowedAuthMethods the stream holds 2 and then two strings.
        dest.writeInt(allowedAuthMethods.size)
        allowedAuthMethods.forEach {
            dest.writeString(it.name)
        }
        dest.writeString(type.name)
        gateway.writeToParcel(dest, flags)
        dest.writeInt(allowedCardNetworks.size)
        allowedCardNetworks.forEach {
            dest.writeString(it.name)
        }
        gatewayMerchantId.writeToParcel(dest, flags)
    }

    public companion object CREATOR : Parcelable.Creator<PaymentMethod> {
        override fun createFromParcel(parcel: Parcel): PaymentMethod = PaymentMethod(
            List(parcel.readInt()) {
                AuthMethod.valueOf(parcel.readString()!!)
            },
            PaymentMethodType.valueOf(parcel.readString()!!),
            Gateway.createFromParcel(parcel),
            List(parcel.readInt()) {
                CardNetwork.valueOf(parcel.readString()!!)
            },
            GatewayMerchantId.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<PaymentMethod?> = arrayOfNulls(size)
    }
}
