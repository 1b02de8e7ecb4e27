// Stand-in for the payment SDK's back-ends (the pay API, mobpayment's redirection config, and the payment page the
// custom tab opens), which cannot be reached here: one HTTP server on loopback. It answers from the requests and its
// own state: the merchants and orders of its data file (stubs/pay-backend.json) and orders added by the caller; each
// order gets a redirect id and an order token, and its status goes from PENDING to SUCCESS or FAILED when the user's
// step on the payment page says so. start() points the SDK's base URLs at it through their system properties.
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class PayBackendStandIn(dataFile: File = File("stubs/pay-backend.json")) {

    class Order(val paymentUrl: String, val merchantId: String, val redirectId: String, val orderToken: String) {
        @Volatile var status = "PENDING"
    }

    private val data = JSONObject(dataFile.readText())
    private val merchants = data.getJSONObject("merchants")
    private val orders = ConcurrentHashMap<String, Order>()
    private val counter = AtomicInteger()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** Requests as "METHOD path", for a caller that checks what the SDK asked for. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** Told of each request as it comes, with the answer's status code. */
    var onRequest: ((String) -> Unit)? = null

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        data.getJSONArray("orders").let { list ->
            for (i in 0 until list.length()) list.getJSONObject(i).let { addOrder(it.getString("paymentUrl"), it.getString("merchantId")) }
        }
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                reply(exchange, 500, JSONObject().put("message", e.toString()))
            }
        }
    }

    fun start(): PayBackendStandIn = apply {
        server.start()
        System.setProperty("ypay.pay.base_url", baseUrl)
        System.setProperty("ypay.mobpayment.base_url", baseUrl)
    }

    fun stop() = server.stop(0)

    fun addOrder(paymentUrl: String, merchantId: String): Order = orders.getOrPut(paymentUrl) {
        val n = counter.incrementAndGet()
        Order(paymentUrl, merchantId, "redirect-$n", "order-$n")
    }

    fun order(paymentUrl: String): Order? = orders[paymentUrl]

    /**
     * The user's step on the payment page that [applink] opened: pays ("success"), fails ("failure") or leaves
     * ("cancel"). Returns the link the page sends the user back to the app by.
     */
    fun finishPayment(applink: String, result: String): String {
        val query = query(URI(applink).rawQuery)
        val order = orders[query["link"]] ?: error("no order for ${query["link"]}")
        when (result) {
            "success" -> order.status = "SUCCESS"
            "failure" -> order.status = "FAILED"
        }
        val returnUrl = data.getJSONObject("clients").getString(query["clientId"] ?: error("no clientId"))
        val metadata = query["metadata"]?.let { "&metadata=" + URLEncoder.encode(it, "UTF-8") } ?: ""
        return "$returnUrl?result=$result&orderId=${order.orderToken}$metadata"
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        val query = query(exchange.requestURI.rawQuery)
        val headers = exchange.requestHeaders
        requests += "${exchange.requestMethod} $path"
        val body = exchange.requestBody.readBytes().decodeToString()
        if (headers.getFirst("X-Service-Token").isNullOrEmpty() || headers.getFirst("x-pay-session-id").isNullOrEmpty()) {
            return reply(exchange, 401, JSONObject().put("message", "UNAUTHORIZED"))
        }
        val merchantPath = Regex("api/v1/merchants/([^/]+)/public_data").matchEntire(path)
        when {
            path == "pay/v1/public/redirections/android" -> {
                val merchantId = headers.getFirst("X-Merchant-Id") ?: return reply(exchange, 400, JSONObject())
                val merchant = merchants.optJSONObject(merchantId) ?: return reply(exchange, 404, JSONObject())
                reply(exchange, 200, JSONObject().put("features", JSONArray()).put("host_apps", JSONArray())
                    .put("merchant_id", merchantId).put("browser_enabled", merchant.optBoolean("browserEnabled", true)))
            }
            merchantPath != null -> merchants.optJSONObject(merchantPath.groupValues[1])
                ?.let { ok(exchange, JSONObject().put("availablePaymentMethods", it.getJSONArray("availablePaymentMethods"))) }
                ?: reply(exchange, 404, JSONObject())
            path == "api/v1/button-cashback" && exchange.requestMethod == "POST" -> {
                val merchantId = JSONObject(body).getJSONObject("merchant").getString("id")
                merchants.optJSONObject(merchantId)?.let { ok(exchange, JSONObject().put("value", it.getString("cashback"))) }
                    ?: reply(exchange, 404, JSONObject())
            }
            path == "api/v1/exchange-user-token" && exchange.requestMethod == "POST" ->
                ok(exchange, JSONObject().put("userToken", "long-" + JSONObject(body).getString("userToken")))
            path == "api/v1/orders/by-payment-url/redirect" && exchange.requestMethod == "POST" ->
                orders[query["payment_url"]]?.let { ok(exchange, JSONObject().put("redirect_id", it.redirectId)) }
                    ?: reply(exchange, 404, JSONObject())
            path == "api/v1/orders/meta/by-payment-url" -> orders[query["payment_url"]]?.let {
                ok(exchange, JSONObject().put("order_token", it.orderToken).put("merchant_id", it.merchantId)
                    .put("full_payment_url", it.paymentUrl).put("simplified_status", it.status)
                    .put("simplified_current_status", it.status))
            } ?: reply(exchange, 404, JSONObject())
            else -> reply(exchange, 404, JSONObject())
        }
    }

    private fun ok(exchange: HttpExchange, data: JSONObject) =
        reply(exchange, 200, JSONObject().put("data", data).put("code", 200).put("status", "success"))

    private fun reply(exchange: HttpExchange, code: Int, json: JSONObject) {
        onRequest?.invoke("${exchange.requestMethod} ${exchange.requestURI} -> $code")
        val bytes = json.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.responseHeaders.add("X-Request-Id", "request-" + counter.incrementAndGet())
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { '=' in it }
        .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
}
