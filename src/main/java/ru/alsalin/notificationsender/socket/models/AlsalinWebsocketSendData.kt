/*
 * Pairs a header map with a string-keyed data map, unlike AlsalinWebsocketData, whose payload is
 * Any?. Both maps default to empty.
 */
package ru.alsalin.notificationsender.socket.models

internal data class AlsalinWebsocketSendData(
    val header: Map<String, Any?> = mapOf(),
    val data: Map<String, Any?> = mapOf()
) {

}
