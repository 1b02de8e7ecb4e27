package com.yandex.pay.core.navigation.arguments

import android.os.Bundle
import androidx.navigation.NavType

/**
 * Container with navigation Bundle-related information for NavType<T>
 *
 * @param type NavType value
 * @param value T value
 */
data class NavigationArg<T>(
    val type: NavType<*>,
    val value: T,
) {

    /**
     * @param bundle Bundle to put the value in
     * @param key String-key to put the value under
     */
    fun putToBundle(
        bundle: Bundle,
        key: String,
    ) {
        // The cast is unchecked and never verified here, so a NavigationArg built with a type that
        // does not match its value compiles but may fail when the value is written.
        @Suppress("UNCHECKED_CAST")
        val navType = type as NavType<T>

        navType.put(bundle, key, value)
    }
}
