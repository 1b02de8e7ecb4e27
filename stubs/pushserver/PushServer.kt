// Stand-in for the push websocket server (not reachable here): OkHttp's MockWebServer on loopback takes the
// websocket connection at any path, records the upgrade headers and every message a client sends, answers each
// message with an acknowledgement that carries the message's header, and can push a message to the clients.
package pushserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class PushServer(private val log: (String) -> Unit = {}) {
    private val server = MockWebServer()
    private val clients = CopyOnWriteArrayList<WebSocket>()
    /** Every text a client sent, in order. */
    val received = CopyOnWriteArrayList<String>()

    /** Listens on loopback at [port] (0: any free port). */
    fun start(port: Int = 0): PushServer {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().withWebSocketUpgrade(Connection(request))
        }
        server.start(InetAddress.getByName("127.0.0.1"), port)
        return this
    }

    /** The socket_url a client connects to. */
    fun url(path: String = "/push") = "ws://127.0.0.1:${server.port}$path"

    /** Sends [text] to every connected client; answers how many there were. */
    fun push(text: String): Int = clients.count { it.send(text) }

    fun shutdown() = server.shutdown()

    private inner class Connection(private val request: RecordedRequest) : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            clients.add(webSocket)
            val headers = listOf("uuid", "platform", "platform_detail", "mindboxDeviceUuid")
                .mapNotNull { name -> request.getHeader(name)?.let { "$name=$it" } }
            log("connected ${request.path} ${headers.joinToString(" ")}")
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            received.add(text)
            log("received $text")
            val header = runCatching { JsonParser.parseString(text).asJsonObject.get("header") }.getOrNull()
            val ack = JsonObject().apply {
                add("header", JsonObject().apply { addProperty("type", "ack") })
                add("data", header)
            }
            webSocket.send(Gson().toJson(ack))
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            clients.remove(webSocket)
            webSocket.close(code, null)
            log("closed $code $reason")
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            clients.remove(webSocket)
        }
    }
}
