/*
 * Asks PayApi for the current merchant's public data and returns the payment methods it lists.
 */
package com.yandex.pay.data.publicdata

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.core.di.scopes.ButtonScope
import com.yandex.pay.data.network.pay.PayApi

@ButtonScope
internal class PublicDataInteractor(
    private val merchantData: MerchantData,
    private val payApi: PayApi,
) {

    suspend fun getAvailablePaymentMethods(): List<String> {
        val dto = payApi.getPublicData(merchantData.id.value)
        // A null response and a null field both give an empty list.
        return dto?.availablePaymentMethods ?: emptyList()
    }
}
