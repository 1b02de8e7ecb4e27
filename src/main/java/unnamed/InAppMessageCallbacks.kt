/*
 * Holds what the in-app message tasks need: the plugin, whose reader-open flag InAppMessageTask
 * sets, and a FlutterApi on the binding's messenger.
 */
package unnamed

import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding

/**
 * The in-app messages' callbacks: which message is shown and its widgets' events go to Dart
 * (InAppMessageCallbackFlutterApi); a message shown means a reader is open.
 */
class InAppMessageCallbacks(@JvmField val binding: FlutterPluginBinding, @JvmField val plugin: StoryCallback) {
    /**
     * dispatcher is the binding itself, not a separate object.
     */
    @JvmField val dispatcher = binding
    @JvmField val flutterApi = InAppMessageFlutterApi(binding.binaryMessenger)
}
