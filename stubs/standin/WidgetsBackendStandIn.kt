// Stand-in for the widgets' back-ends (the payments host's split plans, cashback and badge images, and the frontback
// host's inventory configuration), which cannot be reached here: one HTTP server on loopback. Plans and cashback are
// computed from the request's amount and merchant with the rates of its data file (stubs/widgets-backend.json); badge
// images are plain placeholders, one solid shape in a colour for the badge type. start() points the widgets' base
// URLs at it through their system properties.
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.util.zip.CRC32
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream

/**
 * Serves the widgets' back-end calls from one loopback HTTP server whose single root context
 * passes each request to handle, which records it in requests, answers 503 while down is set and
 * otherwise chooses a reply by path and method, with any exception turned into a 500 JSON message.
 * The port is picked by the system when the server is created, so start() must run before the
 * widgets read their base-URL properties. Plan and cashback replies go through ok, which wraps
 * them in an envelope carrying the data, code 200 and a success status.
 */
class WidgetsBackendStandIn(dataFile: File = File("stubs/widgets-backend.json")) {
    private val data = JSONObject(dataFile.readText())
    private val merchants = data.getJSONObject("merchants")
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** Requests as "METHOD path", for a caller that checks what the widgets asked for. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** While set, every request fails with 503, as when the back-end is down. */
    @Volatile var down = false

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                json(exchange, 500, JSONObject().put("message", e.toString()))
            }
        }
    }

    fun start(): WidgetsBackendStandIn = apply {
        server.start()
        System.setProperty("ypay.widgets.payments_url", baseUrl)
        System.setProperty("ypay.widgets.frontback_url", baseUrl)
    }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        requests += "${exchange.requestMethod} $path"
        val body = exchange.requestBody.readBytes().decodeToString()
        if (down) return json(exchange, 503, JSONObject().put("message", "UNAVAILABLE"))
        when {
            path == "api/v1/split/plans" && exchange.requestMethod == "POST" -> {
                val request = JSONObject(body)
                val merchant = merchants.optJSONObject(request.getString("merchant_id")) ?: return json(exchange, 404, JSONObject())
                ok(exchange, splitPlans(merchant, BigDecimal(request.getString("order_amount"))))
            }
            path == "api/v1/cashback" && exchange.requestMethod == "POST" -> {
                val sheet = JSONObject(body).getJSONObject("checkout_sheet")
                val merchant = merchants.optJSONObject(sheet.getString("merchant_id")) ?: return json(exchange, 404, JSONObject())
                ok(exchange, JSONObject().put("cashback", cashback(merchant, BigDecimal(sheet.getString("cart_total")))))
            }
            path == "pay/v1/public/configuration/inventory/android" -> {
                val merchantId = exchange.requestHeaders.getFirst("X-Merchant-ID")
                if (exchange.requestHeaders.getFirst("X-Service-Token").isNullOrEmpty() || !merchants.has(merchantId.orEmpty())) {
                    return json(exchange, 403, JSONObject())
                }
                val config = data.getJSONObject("config")
                json(exchange, 200, JSONObject().put("widgets_more_info_link", config.getString("moreInfoLink"))
                    .put("widgets_plus_points_gift", config.getLong("plusPointsGift"))
                    .put("widgets_credlim_text", config.getJSONObject("credlimText"))
                    .put("event_buffer_size", config.getLong("eventBufferSize")))
            }
            path == "api/v1/badge" || path == "api/v2/badge" -> {
                if (!merchants.has(query["merchant_id"].orEmpty())) return json(exchange, 404, JSONObject())
                val colour = BADGE_COLOURS[query["type"]] ?: return json(exchange, 400, JSONObject())
                if (path == "api/v1/badge") send(exchange, 200, "image/png", png(colour))
                else send(exchange, 200, "image/svg+xml", svg(colour).toByteArray())
            }
            else -> json(exchange, 404, JSONObject())
        }
    }

    /** Each plan of the merchant for [amount]: the fee on top, split into equal payments from today on. */
    private fun splitPlans(merchant: JSONObject, amount: BigDecimal): JSONObject {
        val plans = JSONArray()
        val list = merchant.getJSONArray("plans")
        for (i in 0 until list.length()) {
            val plan = list.getJSONObject(i)
            val count = plan.getInt("payments")
            val sum = amount.multiply(BigDecimal.ONE + BigDecimal(plan.getString("feeRate"))).setScale(2, RoundingMode.HALF_UP)
            val part = sum.divide(BigDecimal(count), 2, RoundingMode.DOWN)
            val payments = JSONArray()
            for (n in 0 until count) {
                // The last payment takes what the rounding of the others left.
                val value = if (n == count - 1) sum - part.multiply(BigDecimal(count - 1)) else part
                payments.put(JSONObject().put("amount", value.toPlainString()).put("status", if (n == 0) "coming" else "future")
                    .put("datetime", LocalDate.now().plusDays(n * plan.getLong("intervalDays")).toString() + "T00:00:00+03:00"))
            }
            plans.put(JSONObject().put("id", plan.getString("id")).put("sum", sum.toPlainString())
                .put("product_type", plan.getString("productType")).put("annotation", JSONObject().put("fee", (sum - amount).toPlainString()))
                .put("constructor", "regular").put("payments", payments))
        }
        return JSONObject().put("default_plan", merchant.getString("defaultPlan")).put("plans", plans)
    }

    /** Whole points for [amount]: the part for any card and the Plus card's extra part. */
    private fun cashback(merchant: JSONObject, amount: BigDecimal): JSONObject {
        val card = amount.multiply(BigDecimal(merchant.getString("cardCashbackRate"))).setScale(0, RoundingMode.DOWN)
        val plusCard = amount.multiply(BigDecimal(merchant.getString("plusCardCashbackRate"))).setScale(0, RoundingMode.DOWN)
        return JSONObject().put("total_cashback_amount", (card + plusCard).toPlainString())
            .put("amount", card.toPlainString()).put("ya_bank_amount", plusCard.toPlainString())
    }

    private fun ok(exchange: HttpExchange, data: JSONObject) =
        json(exchange, 200, JSONObject().put("data", data).put("code", 200).put("status", "success"))

    private fun json(exchange: HttpExchange, code: Int, json: JSONObject) =
        send(exchange, code, "application/json", json.toString().toByteArray())

    private fun send(exchange: HttpExchange, code: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun svg(rgb: Int) = String.format(
        "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"%d\" height=\"%d\"><rect width=\"%d\" height=\"%d\" rx=\"8\" fill=\"#%06X\"/></svg>",
        BADGE_WIDTH, BADGE_HEIGHT, BADGE_WIDTH, BADGE_HEIGHT, rgb,
    )

    /** A solid [rgb] PNG of the badge's size. */
    private fun png(rgb: Int): ByteArray {
        val row = ByteArray(1 + BADGE_WIDTH * 3).also { r ->
            for (x in 0 until BADGE_WIDTH) { r[1 + x * 3] = (rgb shr 16).toByte(); r[2 + x * 3] = (rgb shr 8).toByte(); r[3 + x * 3] = rgb.toByte() }
        }
        val pixels = ByteArrayOutputStream().also { out -> DeflaterOutputStream(out, Deflater()).use { z -> repeat(BADGE_HEIGHT) { z.write(row) } } }
        val out = ByteArrayOutputStream()
        fun chunk(type: String, content: ByteArray) {
            val head = java.nio.ByteBuffer.allocate(4).putInt(content.size).array()
            val crc = CRC32().apply { update(type.toByteArray()); update(content) }.value.toInt()
            out.write(head); out.write(type.toByteArray()); out.write(content); out.write(java.nio.ByteBuffer.allocate(4).putInt(crc).array())
        }
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        chunk("IHDR", java.nio.ByteBuffer.allocate(13).putInt(BADGE_WIDTH).putInt(BADGE_HEIGHT).put(8).put(2).put(0).put(0).put(0).array())
        chunk("IDAT", pixels.toByteArray())
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }

    private companion object {
        const val BADGE_WIDTH = 240
        const val BADGE_HEIGHT = 48
        val BADGE_COLOURS = mapOf("cashback" to 0xFFCC00, "bnpl" to 0x34C759, "split" to 0x34C759, "ultimate" to 0xFF6A00)
    }
}
