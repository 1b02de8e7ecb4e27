package com.yandex.pay.core.navigation.feature

import com.yandex.pay.core.navigation.Router
import unnamed.RouterProvider

/**
 * Picks one of two router providers per call; throws NullPointerException if the chosen provider
 * yields null.
 */
internal class FeatureRouterProvider(
    private val bottomSheetRouter: RouterProvider,
    private val fullscreenRouter: RouterProvider
) {

    fun getRouter(isBottomSheet: Boolean): Router = if (isBottomSheet) {
        bottomSheetRouter.get()
    } else {
        fullscreenRouter.get()
    }!!
}
