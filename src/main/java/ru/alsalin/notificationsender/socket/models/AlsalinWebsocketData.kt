/*
 * Pairs a header map with an untyped, nullable payload. By default the header map is empty and the
 * payload is null.
 */
package ru.alsalin.notificationsender.socket.models

/**
 * Has the same property names and types as WebsocketObjectProtocol, but does not declare that
 * interface.
 */
data class AlsalinWebsocketData(
    val header: Map<String, Any?> = mapOf(),
    val data: Any? = null
) {

}
