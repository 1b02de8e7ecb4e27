/*
 * Keeps WebSocketClient's socket reference and flags in step with one OkHttp socket's life and
 * reports status text through the client's statusListener. Opening stores the socket and raises
 * both flags. A close or failure clears them only while the stored socket is still this one. The
 * connect result goes out at most once, through answer.
 */
package unnamed

import android.util.Log
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * Listens on the push websocket opened for [url]: keeps the socket in [client] while it is open and answers
 * [onConnect] once, true on open, false if the connection fails first. ([kind] is the caller's case number; one case.)
 */
class SocketListener(
    private val client: WebSocketClient,
    private val url: String,
    private val onConnect: (Boolean) -> Unit,
    kind: Int,
) : WebSocketListener() {
    /**
     * Ensures onConnect fires once, so a failure after a successful open does not also report
     * false.
     */
    private var answered = false

    private fun answer(ok: Boolean) {
        if (answered) return
        answered = true
        onConnect(ok)
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        Log.d("WebSocketClient", "onOpen url=$url code=${response.code}")
        client.socketRef.set(webSocket)
        client.connected = true
        client.isOpen = true
        client.statusListener?.invoke("connected")
        answer(true)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        Log.d("WebSocketClient", "onMessage length=${text.length}")
        // Incoming text goes only to the status listener; nothing else handles it.
        client.statusListener?.invoke("message: $text")
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        // Closing with the peer's code completes the close handshake, after which onClosed clears
        // the client's state.
        webSocket.close(code, null)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = dropped(webSocket, "disconnected")

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        Log.w("WebSocketClient", "onFailure url=$url", t)
        dropped(webSocket, "failure: ${t.message}")
        // Runs after the state is cleared; if the socket had already opened, the answer was given
        // then and this does nothing.
        answer(false)
    }

    private fun dropped(webSocket: WebSocket, status: String) {
        // Only the socket this listener opened is dropped; a newer connection stays.
        if (client.socketRef.compareAndSet(webSocket, null)) {
            client.connected = false
            client.isOpen = false
        }
        // The status is reported even when a newer socket is current, so listeners still hear that
        // this one ended.
        client.statusListener?.invoke(status)
    }
}
