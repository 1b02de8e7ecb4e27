/*
 * Base ViewModel that acts as its own StoreHost. It builds its store once during construction from
 * the initial state and config, so the store lives as long as the view model.
 */
package com.yandex.pay.core.mvi

import androidx.lifecycle.ViewModel
import com.yandex.pay.core.mvi.components.Store
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.StoreHost
import com.yandex.pay.core.mvi.components.store

public abstract class BaseStoreHostViewModel<STATE : Any, SIDE_EFFECT : Any>(
    initialState: STATE,
    storeConfig: StoreConfig,
) : ViewModel(), StoreHost<STATE, SIDE_EFFECT> {

    override val store: Store<STATE, SIDE_EFFECT> = store(
        host = this,
        initialState = initialState,
        config = storeConfig,
    )
}
