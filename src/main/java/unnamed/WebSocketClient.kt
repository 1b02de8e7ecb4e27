/*
 * Holds the state of one push websocket that is shared across threads: the HTTP client, the
 * current socket and two connection flags.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference
import okhttp3.OkHttpClient
import okhttp3.WebSocket

/** The push websocket's state: the open socket (set by [SocketListener]) and the client that opens it. */
class WebSocketClient(@JvmField val httpClient: OkHttpClient) {
    /**
     * Atomic, so the socket can be swapped on one thread while it is read on another; it holds
     * null until a socket is set.
     */
    @JvmField val socketRef = AtomicReference<WebSocket?>()
    /**
     * Volatile, so a flag written on the socket's thread is seen by readers on other threads.
     */
    @JvmField @Volatile var connected = false
    @JvmField @Volatile var isOpen = false
    /** Hears "connecting: url", "connected", "disconnected", "failure: ..." and "message: ..." (set by MainActivity). */
    @JvmField var statusListener: ((String) -> Unit)? = null
}
