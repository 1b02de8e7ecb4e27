/*
 * Contract for a feature's navigation graph: it builds a NavGraph for a NavController and creates
 * ScreenRoute values that start at startRoute unless another route is given.
 */
package com.yandex.pay.core.navigation

import com.yandex.pay.core.navigation.arguments.NavigationArg
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions

public interface FeaturesGraph {

    public val startRoute: String

    public fun provideFeaturesGraph(navController: NavController): NavGraph

    /**
     * Only wraps its arguments in a ScreenRoute and navigates nowhere itself.
     */
    public fun createFeatureScreen(
        route: String = startRoute,
        navOptions: NavOptions? = null,
        args: Map<String, NavigationArg<*>> = emptyMap(),
    ): ScreenRoute = ScreenRoute(
        route = route,
        navOptions = navOptions,
        args = args
    )
}
