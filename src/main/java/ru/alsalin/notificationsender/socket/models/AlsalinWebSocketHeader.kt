/*
 * Immutable holder for a header map with string keys and nullable values, which defaults to an
 * empty map.
 */
package ru.alsalin.notificationsender.socket.models

internal data class AlsalinWebSocketHeader(
    val map: Map<String, Any?> = mapOf()
)
