package unnamed

import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding

/** Tells Dart which in-app message is shown (InAppMessageCallbackFlutterApi), and the plugin that a reader is open. */
class InAppMessagePresenter(@JvmField val binding: FlutterPluginBinding, @JvmField val plugin: StoryCallback)
