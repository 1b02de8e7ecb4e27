/*
 * Finds a map entry keyed by T's Java class, or null if there is none.
 */
@file:JvmName("FeaturesGraphKt")

package com.yandex.pay.core.navigation

public inline fun <reified T : FeaturesGraph> Map<Class<out FeaturesGraph>, FeaturesGraph>.find(): T? =
    this[T::class.java] as T?
