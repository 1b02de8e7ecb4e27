/*
 * Picks the bottom-sheet or fullscreen Router provider on each call, takes a fresh get() from it,
 * and asserts the result is non-null.
 */
package com.yandex.pay.core.navigation.feature

import com.yandex.pay.core.navigation.Router
import javax.inject.Provider

internal class FeatureRouterProvider(
    private val bottomSheetRouter: Provider<out Router>,
    private val fullscreenRouter: Provider<out Router>
) {

    fun getRouter(isBottomSheet: Boolean): Router = if (isBottomSheet) {
        bottomSheetRouter.get()
    } else {
        fullscreenRouter.get()
    }!!
}
