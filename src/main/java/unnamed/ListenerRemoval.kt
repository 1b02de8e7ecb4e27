/*
 * Undoes one listener registration in two steps: it takes the key's event out of listenerEvents,
 * then drops the key from that event's listener map.
 */
package unnamed

import java.util.UUID

/** Removes the listener that BannerPlaceHostApi.addListener registered under [key]. */
class ListenerRemoval(private val api: BannerPlaceHostApi, private val key: UUID) : () -> Unit {
    override fun invoke() {
        val event = api.listenerEvents.remove(key)
        (api.listeners[event] as MutableMap<*, *>?)?.remove(key)
    }
}
