/*
 * An immutable merchant config holding merchant data and an environment, which can be passed
 * between Android components through Parcel. Only those two values are written to the parcel. Both
 * allowed lists are always empty, so they need no serialization.
 */
package com.yandex.pay.data.config

import android.os.Parcel
import android.os.Parcelable
import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.core.models.cards.AuthMethod
import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.core.network.models.environment.Environment

/**
 * Merchant config.
 * Contains merchant data and Yandex Pay environment configuration.
 *
 * @property merchantData is [MerchantData] of the merchant.
 * @property environment is the Yandex Pay environment.
 */
public data class BoltConfig(
    override val merchantData: MerchantData,
    override val environment: Environment,
) : Parcelable, BaseConfig {

    /**
     * Always empty for this config, whatever merchant or environment it holds.
     */
    override val allowedAuthMethods: List<AuthMethod> = emptyList()

    override val allowedCardNetworks: List<CardNetwork> = emptyList()

    /**
     * Must read values in the same order writeToParcel writes them, merchant data first and then
     * the environment name. A null value fails at !!, and an unknown name makes valueOf throw.
     */
    public constructor(parcel: Parcel) : this(
        merchantData = parcel.readParcelable(MerchantData::class.java.classLoader)!!,
        environment = Environment.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(merchantData, flags)
        // Writes the enum by its constant name so the reading constructor can rebuild it with
        // Environment.valueOf.
        parcel.writeString(environment.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks for a static field named CREATOR, and naming the companion object CREATOR
     * provides it.
     */
    public companion object CREATOR : Parcelable.Creator<BoltConfig> {
        override fun createFromParcel(parcel: Parcel): BoltConfig {
            return BoltConfig(parcel)
        }

        override fun newArray(size: Int): Array<BoltConfig?> {
            return arrayOfNulls(size)
        }
    }
}
