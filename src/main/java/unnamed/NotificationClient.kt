/*
 * Serialises each message with Gson and hands the text to SocketTextSender together with the
 * socket's connected flag.
 */
package unnamed

import com.google.gson.Gson
import ru.alsalin.notificationsender.socket.models.AlsalinWebsocketData

/** Sends messages as JSON text ({"header":{...},"data":...}) on the push websocket of [webSocketClient]. */
class NotificationClient(@JvmField val webSocketClient: WebSocketClient) {
    /**
     * One Gson instance per client, reused for every message.
     */
    private val gson = Gson()

    /** [callback] hears whether the text went out; nothing is sent while the socket is not connected. */
    fun send(message: AlsalinWebsocketData, callback: (Boolean) -> Unit) {
        // The connected flag is read once, at call time; SocketTextSender then either sends or
        // reports false through callback.
        SocketTextSender(callback, this, gson.toJson(message)).invoke(webSocketClient.connected)
    }
}
