/*
 * A task meant to be posted through ViewDispatcher that forwards one story widget event to Dart on
 * the callbacks channel.
 */
package unnamed

import com.galvevo.sdk.stories.outercallbacks.common.reader.SlideData

/** Sends a story widget's event to Dart; slide and data may be null (the live case 5 of FlutterApiTask). */
class WidgetEventTask(private val slide: SlideData?, private val data: Map<*, *>?, private val host: WidgetHost) : () -> Any {
    override fun invoke(): Any {
        // Each argument is null when its input is null; the map is copied, so later changes to
        // data do not reach the encoded message.
        val args = listOf(slide?.let { ViewDispatcher.mapSlideData(it) }, data?.let { LinkedHashMap(it) })
        sendToDart(host.callbacks.messenger, "IASCallBacksFlutterApi.onStoryWidgetEvent", host.callbacks.channelSuffix, args)
        // Unit is returned only to meet the () -> Any type.
        return Unit
    }
}
