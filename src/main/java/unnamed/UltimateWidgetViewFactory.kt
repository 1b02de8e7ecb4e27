/*
 * Builds the ultimate-widget platform views for the Flutter engine, decoding their creation
 * arguments with the standard codec. The activity field is set from outside and read on every
 * create, so a view made while it is null gets the engine's context instead.
 */
package unnamed

import android.app.Activity
import android.content.Context
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

/**
 * Makes the `ypay_ultimate_widget_view` platform views. They are built with the current [activity]
 * when one is attached, because their header click starts the dialog activity.
 */
class UltimateWidgetViewFactory(
    private val messenger: BinaryMessenger,
) : PlatformViewFactory(StandardMessageCodec.INSTANCE) {
    /**
     * Read only when a view is created; changing it later does not affect views that already
     * exist.
     */
    var activity: Activity? = null

    override fun create(context: Context, viewId: Int, args: Any?): PlatformView {
        // The unchecked cast means creation arguments other than a map or null fail here with
        // ClassCastException.
        @Suppress("UNCHECKED_CAST")
        return YPayUltimateWidgetPlatformView(viewId, activity ?: context, messenger, args as Map<String?, Any?>?)
    }
}
