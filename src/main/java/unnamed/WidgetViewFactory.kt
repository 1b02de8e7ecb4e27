/*
 * Builds the split info platform views. It ignores the context the engine passes and always uses
 * the application context given at construction, so these views never receive an activity.
 */
package unnamed

import android.content.Context
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

/** Makes the `yandex_split` platform views: an info widget with the application context. */
class WidgetViewFactory(
    private val messenger: BinaryMessenger,
    private val appContext: Context,
) : PlatformViewFactory(StandardMessageCodec.INSTANCE) {
    override fun create(context: Context, viewId: Int, args: Any?): PlatformView {
        // Creation parameters must be a string-keyed map or null; anything else fails the
        // unchecked cast.
        @Suppress("UNCHECKED_CAST")
        return WidgetHolder(viewId, appContext, messenger, args as Map<String, Any?>?)
    }
}
