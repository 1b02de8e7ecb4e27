package com.yandex.pay

import com.yandex.pay.core.utils.annotation.PublicApi

/**
 * Represents the configuration of Yandex Pay.
 *
 * @param merchantData merchant data, same as [YPayConfig.merchantData].
 * @param environment environment where application is used (see [YPayApiEnvironment]),
 * same as [YPayConfig.environment]. Defaults to [YPayApiEnvironment.PROD].
 *
 * @see MerchantData
 * @see YPayApiEnvironment
 */
@PublicApi
public data class YPayConfig(
    val merchantData: MerchantData,
    val environment: YPayApiEnvironment = YPayApiEnvironment.PROD
)
