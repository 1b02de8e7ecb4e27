/*
 * Hosts the Flutter UI and wires three method channels on the engine's Dart executor. Push calls
 * and websocket calls go to PluginMethodHandler instances told apart by 0 and 1, and auth calls go
 * to their own handler. The lazy client creates one WebSocketClient with its own OkHttpClient on
 * first use, and mindboxLazy reuses that same socket.
 */
package ru.alsalin.client.android

import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import okhttp3.OkHttpClient
import unnamed.NotificationClient
import unnamed.NotificationSender
import unnamed.PluginMethodHandler
import unnamed.WebSocketClient
import unnamed.YandexAuthHolder
import unnamed.YandexAuthManager
import unnamed.YandexAuthMethodHandler

class MainActivity : FlutterFragmentActivity() {
    /** The push websocket's sender (getClient() sends through the same socket). */
    val client: NotificationClient by lazy { NotificationClient(WebSocketClient(OkHttpClient())) }
    val mindboxLazy: NotificationSender by lazy { NotificationSender(client.webSocketClient, client) }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        // dartExecutor is the engine's BinaryMessenger, and all three channels share it.
        val messenger = flutterEngine.dartExecutor
        MethodChannel(messenger, PUSH_CHANNEL).setMethodCallHandler(PluginMethodHandler(this, 0))
        // The channel is kept in a local so the status listener can send on it. invokeMethod is
        // wrapped in runOnUiThread because platform channel calls have to run on the main thread.
        val websocketChannel = MethodChannel(messenger, WEBSOCKET_CHANNEL)
        websocketChannel.setMethodCallHandler(PluginMethodHandler(this, 1))
        // The socket's status changes and the messages the push server sends reach Dart as socket_status.
        client.webSocketClient.statusListener = { status ->
            runOnUiThread { websocketChannel.invokeMethod("socket_status", status) }
        }
        // YANDEX_TRY_AUTH opens the sign-in screen; its result reaches Dart as YANDEX_AUTH_RESULT.
        val authChannel = MethodChannel(messenger, AUTH_CHANNEL)
        // The manager goes into the shared holder before the channel's handler is installed. Its
        // result lambda sends each sign-in result back on the same channel.
        YandexAuthHolder.instance = YandexAuthManager(this) { authChannel.invokeMethod("YANDEX_AUTH_RESULT", it) }
        authChannel.setMethodCallHandler(YandexAuthMethodHandler())
    }

    companion object {
        /** device_uuid and socket_info. */
        const val PUSH_CHANNEL = "ru.alsalin/push"
        /** send_websocket_message, and socket_status sent to Dart. */
        const val WEBSOCKET_CHANNEL = "ru.alsalin/websocket"
        /** YANDEX_TRY_AUTH and YANDEX_CLEAR_DATA, and YANDEX_AUTH_RESULT sent to Dart. */
        const val AUTH_CHANNEL = "ru.alsalin/yandex_auth"

        @JvmField val DEFAULT_CODE = 0
        @JvmField val flags = 0
        @JvmField val stateCode = 0
        @JvmField val d = 0
    }
}
