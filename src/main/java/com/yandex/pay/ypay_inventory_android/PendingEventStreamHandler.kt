/*
 * Forwards events to a Flutter event sink while a listener is attached, and otherwise holds one
 * undelivered event.
 */
package com.yandex.pay.ypay_inventory_android

import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.EventChannel.EventSink

internal class PendingEventStreamHandler : EventChannel.StreamHandler {

    private var events: EventSink? = null
    private var pendingEvent: Any? = null

    /**
     * Only drops the sink, so later sends are held until the next onListen.
     */
    fun clear() {
        events = null
    }

    override fun onCancel(arguments: Any?) {
        clear()
    }

    override fun onListen(arguments: Any?, events: EventSink) {
        this.events = events
        pendingEvent?.let(events::success)
        // Cleared after replay so a later listener does not receive the same event again.
        pendingEvent = null
    }

    fun send(event: Any) {
        // Without a listener only the latest event is kept until onListen delivers it.
        events?.success(event) ?: run {
            pendingEvent = event
        }
    }
}
