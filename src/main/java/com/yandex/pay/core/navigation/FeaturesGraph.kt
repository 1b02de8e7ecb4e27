package com.yandex.pay.core.navigation

import com.yandex.pay.core.navigation.arguments.NavigationArg
import unnamed.L40
import unnamed.V40
import unnamed.b50

public interface FeaturesGraph {

    public val startRoute: String

    /**
     * Builds this feature's navigation graph against the supplied controller.
     */
    public fun provideFeaturesGraph(navController: L40): V40

    /**
     * All parameters default, so a bare call yields a route to startRoute with no options and no
     * arguments.
     */
    public fun createFeatureScreen(
        route: String = startRoute,
        navOptions: b50? = null,
        args: Map<String, NavigationArg<*>> = emptyMap(),
    ): ScreenRoute = ScreenRoute(
        route = route,
        navOptions = navOptions,
        args = args
    )
}
