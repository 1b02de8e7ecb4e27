/*
 * Immutable value pairing a package name with an integer version and priority.
 */
package com.yandex.pay.internal.strategy.accountmanager.utils

internal data class AmHostInfo(
    val packageName: String,
    val amVersion: Int,
    val priority: Int
)
