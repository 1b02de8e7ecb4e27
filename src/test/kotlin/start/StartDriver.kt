package start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.yandex.authsdk.YandexAuthSdkContract
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.common.StandardMethodCodec
import io.flutter.plugin.platform.PlatformViewsController
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pushserver.PushServer
import ru.alsalin.client.android.MainActivity
import java.nio.ByteBuffer

/**
 * The Dart side of the host, for the start command: starts MainActivity under Robolectric, then reads one command a
 * line from standard input and prints every reply and every message the native code sends to Dart.
 *
 *   call <channel> <method> [json]   a method call on a MethodChannel
 *   send <channel> [json-list]       a message on a BasicMessageChannel (pigeon) with the standard codec
 *   view <viewType> <id> [json]      creates a platform view with creation parameters
 *   reader <like|dislike|favorite|widget|click|goods|select|cart|next|close>   the user's tap in the stories reader
 *   message <widget|close>           the user's tap in the in-app message shown
 *   game <finish|close>              the user finishes or closes the game open
 *   show                             prints what the top activity shows
 *   wait <ms>                        lets the app run for a while
 *   push <text>                      the push server stand-in sends a message to its connected clients
 *   signin token <t> | cancel | error <message>   the user finishes the open sign-in screen
 *   quit
 */
@RunWith(RobolectricTestRunner::class)
class StartDriver {
    private val methodCodec = StandardMethodCodec.INSTANCE
    private val messageCodec = StandardMessageCodec.INSTANCE
    /** Pigeon channels whose APIs have their own codec (custom types print as their data classes). */
    private val pigeonCodecs = mapOf<String, StandardMessageCodec>("dev.flutter.pigeon.galvevo_plugin." to unnamed.GalvevoPigeonCodec)
    private fun codecFor(channel: String) = pigeonCodecs.entries.firstOrNull { channel.startsWith(it.key) }?.value ?: messageCodec
    private lateinit var activity: Activity
    private lateinit var dart: DartExecutor

    @Test
    fun run() {
        val configServer = standin.ConfigServer("stubs/varioqub/config.json")
        System.setProperty("varioqub.url", configServer.url())
        println("config server (varioqub) at ${configServer.url()}")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity = main
        dart = main.flutterEngine.dartExecutor
        dart.setDartSide { channel, message, reply ->
            println("dart <- $channel ${describe(channel, message)}")
            reply?.reply(if (channel.startsWith("dev.flutter.pigeon.")) codecFor(channel).encodeMessage(listOf<Any?>()) else methodCodec.encodeSuccessEnvelope(null))
        }
        println("started ${main.javaClass.name}")
        val pushServer = PushServer { println("push server: $it") }.start(System.getProperty("push.port", "8765").toInt())
        println("push server stand-in at ${pushServer.url()}")
        while (true) {
            print("> ")
            System.out.flush()
            val line = readLine()?.trim() ?: break
            if (line.isEmpty() || line.startsWith("#")) continue
            val parts = line.split(Regex("\\s+"), limit = 4)
            try {
                when (parts[0]) {
                    "call" -> callMethod(parts[1], parts[2], parts.getOrNull(3)?.let { fromJson(it) })
                    "send" -> sendMessage(parts[1], parts.drop(2).joinToString(" ").takeIf { it.isNotEmpty() }?.let { fromJson(it) })
                    "view" -> callMethod(PlatformViewsController.CHANNEL, "create", mapOf("id" to parts[2].toInt(), "viewType" to parts[1], "params" to parts.getOrNull(3)?.let { fromJson(it) }))
                    "reader" -> readerAction(parts[1])
                    "message" -> messageAction(parts[1])
                    "game" -> gameAction(parts[1])
                    "show" -> { idle(200); println(render(activity.window.decorView, 0)) }
                    "wait" -> idle(parts[1].toLong())
                    "push" -> { println("push server -> ${pushServer.push(line.substringAfter(' ').trim())} client(s)"); idle(500) }
                    "signin" -> signIn(line.split(Regex("\\s+"), limit = 3).drop(1))
                    "quit" -> break
                    else -> println("unknown command: ${parts[0]}")
                }
            } catch (e: Exception) {
                println("error: $e")
            }
        }
    }

    private fun callMethod(channel: String, method: String, args: Any?) {
        var answered = false
        dart.sendFromDart(channel, methodCodec.encodeMethodCall(MethodCall(method, args))) { reply ->
            answered = true
            println(
                "reply $channel.$method: " + when (reply) {
                    null -> "not implemented"
                    else -> try { "success " + show(methodCodec.decodeEnvelope(reply)) } catch (e: RuntimeException) { "error $e" }
                }
            )
        }
        idle(5000) { answered }
    }

    /** Finishes the sign-in SDK stand-in's login screen as the user chooses, as Android returns its result. */
    private fun signIn(step: List<String>) {
        val shadow = shadowOf(activity)
        if (shadow.peekNextStartedActivityForResult()?.intent?.action != YandexAuthSdkContract.LOGIN_ACTION) {
            println("no sign-in screen is open")
            return
        }
        val data = Intent()
        when (step.getOrNull(0)) {
            "token" -> data.putExtra(YandexAuthSdkContract.EXTRA_TOKEN, step.getOrElse(1) { "token" })
            "error" -> data.putExtra(YandexAuthSdkContract.EXTRA_ERROR, step.getOrElse(1) { "error" })
        }
        val resultCode = if (step.getOrNull(0) == "cancel") Activity.RESULT_CANCELED else Activity.RESULT_OK
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, resultCode, data)
        idle(200)
    }

    private fun sendMessage(channel: String, message: Any?) {
        var answered = false
        dart.sendFromDart(channel, codecFor(channel).encodeMessage(message)) { reply ->
            answered = true
            println("reply $channel: " + (reply?.let { describe(channel, it) } ?: "no handler"))
        }
        idle(5000) { answered }
    }

    private fun readerAction(action: String) {
        val reader = com.galvevo.sdk.GalveVoManager.getInstance()?.reader ?: return println("no story is shown")
        when (action) {
            "like" -> reader.like()
            "dislike" -> reader.dislike()
            "favorite" -> reader.favorite()
            "widget" -> reader.widget("button", mapOf("slide" to reader.slideIndex.toLong()))
            "click" -> reader.click()
            "goods" -> reader.goods()
            "select" -> reader.selectGoods()
            "cart" -> reader.addToCart()
            "next" -> reader.next()
            "close" -> reader.close()
            else -> return println("unknown reader action: $action")
        }
        idle(200)
        reader.cartError?.let { println("reader cart: $it") } ?: reader.cart?.let { c -> println("reader cart: ${c.offers.map { it.offerId }} ${c.price}") }
    }

    private fun messageAction(action: String) {
        val messages = com.galvevo.sdk.GalveVoManager.getInstance()?.inAppMessages?.takeIf { it.message != null }
            ?: return println("no in-app message is shown")
        if (action == "close") messages.close() else messages.widget(action, mapOf())
        idle(200)
    }

    private fun gameAction(action: String) {
        val games = com.galvevo.sdk.GalveVoManager.getInstance()?.games?.takeIf { it.openGame != null } ?: return println("no game is open")
        if (action == "finish") games.finish() else games.close()
        idle(200)
    }

    /** Runs the main looper until [done] or [millis] pass, so background work can post back. */
    private fun idle(millis: Long, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) {
                shadowOf(Looper.getMainLooper()).idle()
                return
            }
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    private fun describe(channel: String, message: ByteBuffer?): String {
        if (message == null) return "null"
        val bytes = ByteArray(message.remaining()).also { message.duplicate().get(it) }
        fun copy() = ByteBuffer.allocateDirect(bytes.size).put(bytes).also { it.rewind() }
        if (!channel.startsWith("dev.flutter.pigeon.")) {
            try { return methodCodec.decodeMethodCall(copy()).let { "${it.method} ${show(it.arguments)}" } } catch (_: RuntimeException) {}
            try { return "envelope " + show(methodCodec.decodeEnvelope(copy())) } catch (_: RuntimeException) {}
        }
        return try { show(codecFor(channel).decodeMessage(copy())) } catch (_: RuntimeException) { "<${bytes.size} bytes>" }
    }

    private fun show(value: Any?): String = when (value) {
        null -> "null"
        is String -> "\"$value\""
        is List<*> -> value.joinToString(", ", "[", "]") { show(it) }
        is Map<*, *> -> value.entries.joinToString(", ", "{", "}") { "${show(it.key)}: ${show(it.value)}" }
        is ByteArray -> "<${value.size} bytes>"
        else -> value.toString()
    }

    private fun render(view: View, depth: Int): String {
        if (view.visibility != View.VISIBLE) return ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val self = "  ".repeat(depth) + view.javaClass.simpleName + (if (view.id > 0) " #${view.id}" else "") + text
        val children = (view as? ViewGroup)?.let { g -> (0 until g.childCount).map { render(g.getChildAt(it), depth + 1) }.filter { it.isNotEmpty() } }
        return (listOf(self) + children.orEmpty()).joinToString("\n")
    }

    private fun fromJson(text: String): Any? = convert(if (text.startsWith("[")) JSONArray(text) else if (text.startsWith("{")) JSONObject(text) else JSONArray("[$text]").get(0))

    private fun convert(value: Any?): Any? = when (value) {
        JSONObject.NULL, null -> null
        is JSONObject -> value.keys().asSequence().associateWith { convert(value.get(it)) }
        is JSONArray -> (0 until value.length()).map { convert(value.get(it)) }
        else -> value
    }
}
