package com.yandex.pay

import com.yandex.pay.core.utils.annotation.PublicApi

/**
 * A callback interface used to receive results from the YPayLauncher when a payment process completes.
 */
@PublicApi
public fun interface YPayLauncherCallback {

    /**
     * Called when the payment process completes, providing the result of the operation.
     *
     * @param yPayResult The result of the payment process, which can indicate success, cancellation, or failure etc.
     */
    public fun onResult(yPayResult: YPayResult)
}
