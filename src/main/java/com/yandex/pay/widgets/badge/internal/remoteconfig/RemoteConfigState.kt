/*
 * Immutable snapshot of the remote settings that is swapped whole when a sync finishes.
 */
package com.yandex.pay.widgets.badge.internal.remoteconfig

internal data class RemoteConfigState(
    val eventBufferSize: Long
)
