/*
 * Contract for objects that expose a header map and a payload.
 */
package ru.alsalin.notificationsender.socket.models

interface WebsocketObjectProtocol {
    val header: Map<String, Any?>
    /**
     * The payload may be null, and each implementer chooses its concrete type.
     */
    val data: Any?
}
