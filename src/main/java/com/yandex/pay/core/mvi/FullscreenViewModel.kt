/*
 * Narrows the router to a FullscreenRouter through an overriding property, so full-screen screens
 * get typed navigation and back presses use that same router.
 */
package com.yandex.pay.core.mvi

import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter

public abstract class FullscreenViewModel<STATE : Any, SIDE_EFFECT : Any> constructor(
    initialState: STATE,
    storeConfig: StoreConfig,
    override val router: FullscreenRouter,
) : BaseViewModel<STATE, SIDE_EFFECT>(
    initialState = initialState,
    storeConfig = storeConfig,
    router = router,
)
