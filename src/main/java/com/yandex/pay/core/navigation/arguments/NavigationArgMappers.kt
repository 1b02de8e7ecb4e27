/*
 * Wraps plain values as typed navigation arguments and packs a keyed map of them into a new
 * Bundle, each value written by its own NavType.
 */
package com.yandex.pay.core.navigation.arguments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavType

public fun Map<String, NavigationArg<*>>.toBundle(): Bundle {
    return Bundle().also {
        forEach { (key, value) ->
            value.putToBundle(it, key)
        }
    }
}

public fun String.toNavArg() = NavigationArg(NavType.StringType, this)

public fun Int.toNavArg() = NavigationArg(NavType.IntType, this)

public fun Long.toNavArg() = NavigationArg(NavType.LongType, this)

public fun Boolean.toNavArg() = NavigationArg(NavType.BoolType, this)

/**
 * Reified T builds the ParcelableType for the caller's concrete class.
 */
public inline fun <reified T : Parcelable> T.toNavArg(): NavigationArg<T> =
    NavigationArg(NavType.ParcelableType(T::class.java), this)
