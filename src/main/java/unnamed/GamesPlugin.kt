/*
 * Creates the SDK's games API and routes its reader events to Dart through GameReaderApiHolder. It
 * also registers one GamesMessageHandler for each GamesHostApi method on the binding's messenger.
 * Each handler gets this plugin, so it can reach games and context, and gets the method's index as
 * its operation.
 */
package unnamed

import android.content.Context
import com.galvevo.sdk.externalapi.games.IASGamesExternalAPI
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.plugin.common.BasicMessageChannel

/** Pigeon host API GamesHostApi: open, close and preload the SDK's games; their reader events go to Dart. */
class GamesPlugin(binding: FlutterPluginBinding, @JvmField val activityHolder: StoryCallback) {
    @JvmField val context: Context = binding.applicationContext
    @JvmField val games = IASGamesExternalAPI()

    init {
        games.callback = GameReaderApiHolder(GameReaderCallbackApi(binding.binaryMessenger))
        // The list index is the operation number: 0 is openGame, 1 is closeGame and 2 is
        // preloadGames. Reordering the list changes which operation each channel runs.
        listOf("openGame", "closeGame", "preloadGames").forEachIndexed { operation, method ->
            BasicMessageChannel(binding.binaryMessenger, "dev.flutter.pigeon.galvevo_plugin.GamesHostApi.$method", GalvevoPigeonCodec)
                .setMessageHandler(GamesMessageHandler(this, operation))
        }
    }
}
