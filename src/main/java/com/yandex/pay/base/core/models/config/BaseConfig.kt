/*
 * Implementations are Parcelable, so they can be written into an Intent or Bundle whole. The four
 * properties give the merchant, the backend environment, and the allowed authentication methods
 * and card networks.
 */
package com.yandex.pay.base.core.models.config

import android.os.Parcelable
import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.core.models.cards.AuthMethod
import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.core.network.models.environment.Environment

/**
 * What a payment session is configured with; it travels to the payment activities as an extra.
 */
public interface BaseConfig : Parcelable {
    public val merchantData: MerchantData
    public val environment: Environment
    public val allowedAuthMethods: List<AuthMethod>
    public val allowedCardNetworks: List<CardNetwork>
}
