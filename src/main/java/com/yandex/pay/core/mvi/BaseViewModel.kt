/*
 * Adds a router to the store-hosting view model; back presses default to router.goBack, and
 * subclasses may override this.
 */
package com.yandex.pay.core.mvi

import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.Router

public abstract class BaseViewModel<STATE : Any, SIDE_EFFECT : Any> constructor(
    initialState: STATE,
    storeConfig: StoreConfig,
    public open val router: Router,
) : BaseStoreHostViewModel<STATE, SIDE_EFFECT>(
    initialState = initialState,
    storeConfig = storeConfig,
) {

    public open fun onBackPressed() {
        router.goBack()
    }
}
