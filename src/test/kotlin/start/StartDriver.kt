package start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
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
import org.robolectric.android.controller.ActivityController
import ru.alsalin.client.android.MainActivity
import standin.WidgetsBackendStandIn
import java.nio.ByteBuffer

/**
 * The Dart side of the host, for the start command: starts MainActivity under Robolectric, then reads one command a
 * line from standard input and prints every reply and every message the native code sends to Dart.
 *
 *   call <channel> <method> [json]   a method call on a MethodChannel
 *   send <channel> [json-list]       a message on a BasicMessageChannel (pigeon) with the standard codec
 *   view <viewType> <id> [json]      creates a platform view with creation parameters
 *   click <id> <view-id-name>        the user clicks a view inside platform view <id> (or, for id 0, the top activity)
 *   back                             the user presses back on the top activity
 *   widgets [sum]                    opens the plain host of the widgets' public views (badge, BNPL preview, simple)
 *   show                             prints what the top activity shows
 *   wait <ms>                        lets the app run for a while
 *   quit
 */
@RunWith(RobolectricTestRunner::class)
class StartDriver {
    private val methodCodec = StandardMethodCodec.INSTANCE
    private val messageCodec = StandardMessageCodec.INSTANCE
    private lateinit var activity: Activity
    private lateinit var mainActivity: MainActivity
    /** The activities the app started, over MainActivity, as Android would stack them. */
    private val started = ArrayDeque<ActivityController<out Activity>>()
    private lateinit var dart: DartExecutor

    @Test
    fun run() {
        WidgetsBackendStandIn().start()
        PayFlowAndroid.useTestMetricaKey()
        TestKeyStore.install()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity = main
        mainActivity = main
        dart = main.flutterEngine.dartExecutor
        dart.setDartSide { channel, message, reply ->
            println("dart <- $channel ${describe(channel, message)}")
            reply?.reply(if (channel.startsWith("dev.flutter.pigeon.")) messageCodec.encodeMessage(listOf<Any?>()) else methodCodec.encodeSuccessEnvelope(null))
        }
        println("started ${main.javaClass.name}")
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
                    "show" -> { idle(200); println(render(activity.window.decorView, 0)); showDialogs() }
                    "click" -> click(parts[1].toInt(), parts[2])
                    "back" -> back()
                    "widgets" -> activity.startActivity(
                        Intent(activity, WidgetsHostActivity::class.java).putExtra(WidgetsHostActivity.SUM, parts.getOrNull(1) ?: "12000")
                    )
                    "wait" -> idle(parts[1].toLong())
                    "quit" -> break
                    else -> println("unknown command: ${parts[0]}")
                }
            } catch (e: Exception) {
                println("error: $e")
            }
            startRequested()
        }
    }

    /** Clicks the view named [name] in platform view [id], or in the top activity when [id] is 0. */
    private fun click(id: Int, name: String) {
        val root = if (id == 0) activity.window.decorView else mainActivity.flutterEngine.platformViewsController.getPlatformViewById(id).view
        val view = root.findViewById<View>(root.resources.getIdentifier(name, "id", root.context.packageName))
            ?: return println("no view $name")
        println("click $name: " + view.performClick())
        idle(1000)
    }

    /** Starts the activity the top one asked for, as Android would, and makes it the top one. */
    private fun startRequested() {
        // Only the app's own activities are started here; a browser's intent stays for whoever waits for it.
        val intent = shadowOf(activity).peekNextStartedActivity() ?: return
        @Suppress("UNCHECKED_CAST")
        val type = intent.component?.className?.let { runCatching { Class.forName(it) }.getOrNull() } as Class<out Activity>? ?: return
        shadowOf(activity).nextStartedActivity
        val controller = Robolectric.buildActivity(type, intent).setup()
        started.addLast(controller)
        activity = controller.get()
        idle(1000)
        println("started ${type.name}")
    }

    /** The top activity's dialog fragments (such as bottom sheets) show in windows of their own. */
    private fun showDialogs() {
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty().filterIsInstance<DialogFragment>()
            .mapNotNull { it.dialog?.window?.decorView }.forEach { println("dialog:\n" + render(it, 1)) }
    }

    private fun back() {
        activity.onBackPressed()
        idle(500)
        val top = started.lastOrNull() ?: return println("back: ${activity.javaClass.simpleName} stays")
        if (!top.get().isFinishing) return println("back: ${activity.javaClass.simpleName} stays")
        top.pause().stop().destroy()
        started.removeLast()
        activity = started.lastOrNull()?.get() ?: mainActivity
        println("back to ${activity.javaClass.name}")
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

    private fun sendMessage(channel: String, message: Any?) {
        var answered = false
        dart.sendFromDart(channel, messageCodec.encodeMessage(message)) { reply ->
            answered = true
            println("reply $channel: " + (reply?.let { describe(channel, it) } ?: "no handler"))
        }
        idle(5000) { answered }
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
        return try { show(messageCodec.decodeMessage(copy())) } catch (_: RuntimeException) { "<${bytes.size} bytes>" }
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
