// Stand-in for the remote-config SDK's config server: a loopback HTTP server answering GET /config?client_id=...
// with the client's flags from a data file (stubs/varioqub/config.json), an ETag of that content (304 when it
// matches If-None-Match), and 404 for a client it doesn't know.
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

class ConfigServer(dataFile: String) {
    private val clients = JSONObject(File(dataFile).readText()).getJSONObject("clients")
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    init {
        server.createContext("/config") { exchange ->
            val clientId = exchange.requestURI.rawQuery.orEmpty().split("&")
                .firstOrNull { it.startsWith("client_id=") }?.let { URLDecoder.decode(it.substring(10), "UTF-8") }
            val client = clientId?.let { clients.optJSONObject(it) }
            if (client == null) {
                send(exchange, 404, """{"error":"unknown client"}""", null)
            } else {
                val body = JSONObject().put("flags", client.getJSONObject("flags")).toString()
                val etag = "\"" + Integer.toHexString(body.hashCode()) + "\""
                if (etag == exchange.requestHeaders.getFirst("If-None-Match")) send(exchange, 304, null, etag)
                else send(exchange, 200, body, etag)
            }
        }
        server.start()
    }

    private fun send(exchange: HttpExchange, code: Int, body: String?, etag: String?) {
        etag?.let { exchange.responseHeaders.set("ETag", it) }
        val bytes = body?.toByteArray() ?: ByteArray(0)
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    fun url() = "http://${server.address.hostString}:${server.address.port}"

    fun stop() = server.stop(0)
}
