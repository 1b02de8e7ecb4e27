/*
 * Navigation contract for going back, moving to local destinations by id, and opening or
 * restarting flows identified by a FeaturesGraph class.
 */
package com.yandex.pay.core.navigation

import android.os.Bundle
import com.yandex.pay.core.navigation.arguments.NavigationArg
import androidx.navigation.NavOptions

public interface Router {

    public fun goBack()
    public fun backToScreen(id: Int)
    public fun restartFlow(key: Class<out FeaturesGraph>, navOptions: NavOptions? = null)
    public fun navToScreenRoute(screenRoute: ScreenRoute)
    public fun navToLocal(id: Int, bundle: Bundle? = null, navOptions: NavOptions? = null)
    /**
     * Takes plain String arguments, unlike navToFlow's typed NavigationArg map.
     */
    public fun newRootChainFlow(
        key: Class<out FeaturesGraph>,
        args: Map<String, String> = emptyMap(),
        navOptions: NavOptions? = null
    )

    /**
     * arg defaults to null and args to an empty map, so a flow can be opened with only its key.
     */
    public fun navToFlow(
        key: Class<out FeaturesGraph>,
        arg: String? = null,
        navOptions: NavOptions? = null,
        args: Map<String, NavigationArg<*>> = emptyMap(),
    )

    public companion object {
        public const val HOST: String = "yandex-pay://"
    }
}
