/*
 * Narrows the router to a BottomSheetRouter through an overriding property, so bottom-sheet
 * screens get typed navigation and back presses use that same router.
 */
package com.yandex.pay.core.mvi

import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter

public abstract class BottomSheetViewModel<STATE : Any, SIDE_EFFECT : Any> constructor(
    initialState: STATE,
    storeConfig: StoreConfig,
    override val router: BottomSheetRouter,
) : BaseViewModel<STATE, SIDE_EFFECT>(
    initialState = initialState,
    storeConfig = storeConfig,
    router = router,
)
