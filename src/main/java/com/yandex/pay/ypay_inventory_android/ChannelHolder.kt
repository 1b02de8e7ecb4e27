/*
 * Attaches Flutter method-call and stream handlers to their channels and records each channel, so
 * clear can detach all of them together; clear nulls every recorded handler and empties both
 * lists, leaving the holder ready for new add calls.
 */
package com.yandex.pay.ypay_inventory_android

import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.EventChannel.StreamHandler
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler

internal class ChannelHolder {

    /**
     * A channel added twice is stored twice.
     */
    private val methodChannels = mutableListOf<MethodChannel>()
    private val eventChannels = mutableListOf<EventChannel>()

    fun add(
        channel: MethodChannel,
        handler: MethodCallHandler,
    ) {
        channel.setMethodCallHandler(handler)
        methodChannels.add(channel)
    }

    fun add(
        channel: EventChannel,
        handler: StreamHandler,
    ) {
        channel.setStreamHandler(handler)
        eventChannels.add(channel)
    }

    fun clear() {
        methodChannels.forEach { channel -> channel.setMethodCallHandler(null) }
        methodChannels.clear()

        eventChannels.forEach { channel -> channel.setStreamHandler(null) }
        eventChannels.clear()
    }
}
