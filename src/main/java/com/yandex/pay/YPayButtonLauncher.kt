package com.yandex.pay

import com.yandex.pay.core.utils.annotation.PublicApi

/**
 * See [com.yandex.pay.YPayButton]
 */
@PublicApi
public interface YPayButtonLauncher {
    /**
     * Launches the payment for the given [YPayContractParams].
     */
    public fun launch(parameters: YPayContractParams)
}
