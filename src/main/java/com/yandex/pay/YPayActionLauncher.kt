/*
 * Has two calls: launch starts a payment from contract params, and onResult is where the payment's
 * outcome is delivered.
 */
package com.yandex.pay

import com.yandex.pay.core.utils.annotation.PublicApi

/**
 * Launches a payment with the given parameters and receives its result.
 */
@PublicApi
public interface YPayActionLauncher {
    public fun launch(yPayContractParams: YPayContractParams)

    public fun onResult(yPayResult: YPayResult)
}
