/*
 * Data holder pairing a route string with optional NavOptions and named navigation arguments;
 * equality compares all three.
 */
package com.yandex.pay.core.navigation

import com.yandex.pay.core.navigation.arguments.NavigationArg
import androidx.navigation.NavOptions

public data class ScreenRoute(
    val route: String,
    val navOptions: NavOptions? = null,
    val args: Map<String, NavigationArg<*>> = emptyMap(),
)
