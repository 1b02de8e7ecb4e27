/*
 * Declares the stories calls Dart makes on the plugin. setUp binds each method's channel to a
 * FlutterMessageHandler that carries the method's index, so the handler knows which of the three
 * calls to make on the api. createSDKInstance answers through a callback, while the other two
 * calls return nothing.
 */
package unnamed

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger

/** Pigeon host API of galvevo_plugin that creates the stories SDK instance and the stories lists' channels. */
interface PluginHostApi {
    /**
     * In PluginHostApiImpl, a null languageCode means the device's default locale, and countryCode
     * is used only with a language.
     */
    fun createSDKInstance(apiKey: String, openMode: String, useMultiStories: Boolean, openFsId: String?, languageCode: String?,
                          countryCode: String?, widgetSize: String?, callback: (Result<Unit>) -> Unit)

    /**
     * uniqueId becomes the suffix of the list's own channels.
     */
    fun addActiveStoriesChannel(feed: String, uniqueId: String)

    fun removeActiveStoriesChannel(feed: String, uniqueId: String)

    companion object {
        /** Registers the handlers of [api] on the messenger, or clears them when [api] is null. */
        @JvmStatic
        fun setUp(messenger: BinaryMessenger, api: PluginHostApi?) {
            // The list index is the kind: 0 is createSDKInstance, 1 is addActiveStoriesChannel and
            // 2 is removeActiveStoriesChannel. Reordering the list changes which call each channel
            // makes.
            listOf("createSDKInstance", "addActiveStoriesChannel", "removeActiveStoriesChannel").forEachIndexed { kind, method ->
                BasicMessageChannel(messenger, "dev.flutter.pigeon.galvevo_plugin.GalveVoPluginHostApi.$method", GalvevoPigeonCodec)
                    .setMessageHandler(api?.let { FlutterMessageHandler(it, kind) })
            }
        }
    }
}
