/*
 * Runs as a JUnit test, so Robolectric supplies Android, and then serves as an interactive console
 * that plays the Dart side of the host. run() starts the local servers, builds MainActivity,
 * installs a Dart-side handler that logs and answers every message to Dart, and then dispatches
 * one command per input line. After each command, and while any command waits, idle() runs the
 * main looper and pump(). pump acts as Android: it starts activities that were asked for, notices
 * the payment page opening in the browser, and hands results back. The fields activity, stack,
 * started and tab hold the state that the commands and pump share.
 */
package start

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.yandex.authsdk.YandexAuthSdkContract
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
import com.yandex.pay.MerchantData
import com.yandex.pay.MerchantId
import com.yandex.pay.MerchantName
import com.yandex.pay.MerchantUrl
import com.yandex.pay.PaymentData
import com.yandex.pay.PaymentMethodType
import com.yandex.pay.SessionListenerArgs
import com.yandex.pay.YPay
import com.yandex.pay.YPayApiEnvironment
import com.yandex.pay.YPayButton
import com.yandex.pay.YPayButtonLauncher
import com.yandex.pay.YPayConfig
import com.yandex.pay.YPayContractParams
import standin.PayBackendStandIn
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pushserver.PushServer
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
 *   reader <like|dislike|favorite|widget|click|goods|select|cart|next|close>   the user's tap in the stories reader
 *   message <widget|close>           the user's tap in the in-app message shown
 *   game <finish|close>              the user finishes or closes the game open
 *   click <id> <view-id-name>        the user clicks a view inside platform view <id> (or, for id 0, the top activity)
 *   back                             the user presses back on the top activity
 *   widgets [sum]                    opens the plain host of the widgets' public views (badge, BNPL preview, simple)
 *   show                             prints what the top activity shows
 *   show <id>                        prints what platform view <id> shows
 *   wait <ms>                        lets the app run for a while
 *   push <text>                      the push server stand-in sends a message to its connected clients
 *   signin token <t> | cancel | error <message>   the user finishes the open sign-in screen
 *   pay-host                         opens the plain host of the payment SDK's public API (pay button, contract)
 *   pay-button <json>                binds the host's pay button to a session; its click pays json's paymentUrl
 *   pay-click                        clicks the pay button
 *   pay-contract <json>              launches the payment contract from the host
 *   web success|failure|cancel       the user's step on the payment page; the page sends the user back by its link
 *   web back                         the user comes back from the browser without the link
 *   close                            the user closes the payment screen
 *   quit
 */
@RunWith(RobolectricTestRunner::class)
class StartDriver {
    private val methodCodec = StandardMethodCodec.INSTANCE
    private val messageCodec = StandardMessageCodec.INSTANCE
    /** Pigeon channels whose APIs have their own codec (custom types print as their data classes). */
    private val pigeonCodecs = mapOf<String, StandardMessageCodec>("dev.flutter.pigeon.galvevo_plugin." to unnamed.GalvevoPigeonCodec)
    /**
     * The first matching prefix wins. "dev.flutter.pigeon.galvevo_plugin.x" uses
     * unnamed.GalvevoPigeonCodec, and every other channel uses the standard message codec.
     */
    private fun codecFor(channel: String) = pigeonCodecs.entries.firstOrNull { channel.startsWith(it.key) }?.value ?: messageCodec
    /**
     * The top activity that show, click, back and pump act on. It is reassigned as activities
     * start and finish.
     */
    private lateinit var activity: Activity
    private lateinit var mainActivity: MainActivity
    /** The activities the app started, over MainActivity, as Android would stack them. */
    private val stack = ArrayDeque<ActivityController<out Activity>>()
    private lateinit var dart: DartExecutor
    private var payHost: PayHostActivity? = null
    /**
     * The payment activity now running. While it is set, pump starts nothing else.
     */
    private var started: PayFlowAndroid.Started? = null
    /**
     * The link of the custom tab now open, or null when none is open. web and close clear it.
     */
    private var tab: Uri? = null
    private lateinit var backend: PayBackendStandIn

    @Test
    fun run() {
        // The config property is set before MainActivity is built, as VarioqubPluginTest does.
        val configServer = standin.ConfigServer("stubs/varioqub/config.json")
        System.setProperty("varioqub.url", configServer.url())
        println("config server (varioqub) at ${configServer.url()}")
        backend = PayBackendStandIn().start()
        WidgetsBackendStandIn().start()
        PayFlowAndroid.useTestMetricaKey()
        TestKeyStore.install()
        println("pay back-end stand-in on ${backend.baseUrl}")
        backend.onRequest = { println("pay back-end <- $it") }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity = main
        // The browser is installed before any command runs, so a payment flow started later can
        // find it.
        PayFlowAndroid.installBrowser(main)
        mainActivity = main
        dart = main.flutterEngine.dartExecutor
        // Logs each message to Dart and answers it. Pigeon channels get an empty list encoded with
        // their codec, and method channels get a success envelope with null, so native code that
        // waits on Dart gets a reply.
        dart.setDartSide { channel, message, reply ->
            println("dart <- $channel ${describe(channel, message)}")
            reply?.reply(if (channel.startsWith("dev.flutter.pigeon.")) codecFor(channel).encodeMessage(listOf<Any?>()) else methodCodec.encodeSuccessEnvelope(null))
        }
        println("started ${main.javaClass.name}")
        // The port comes from the "push.port" property and defaults to 8765.
        val pushServer = PushServer { println("push server: $it") }.start(System.getProperty("push.port", "8765").toInt())
        println("push server stand-in at ${pushServer.url()}")
        while (true) {
            print("> ")
            System.out.flush()
            // The end of input ends the loop just as quit does. Blank lines and lines starting
            // with "#" are skipped.
            val line = readLine()?.trim() ?: break
            if (line.isEmpty() || line.startsWith("#")) continue
            // With limit 4, the last part keeps its spaces. "call ch m {"a": 1}" gives ["call",
            // "ch", "m", "{"a": 1}"]. For send, the parts after the channel are joined again, so
            // "send ch [1, 2]" gives "[1, 2]".
            val parts = line.split(Regex("\\s+"), limit = 4)
            // Any failure in a command, such as a missing argument or bad JSON, is printed, and
            // the loop reads the next line.
            try {
                when (parts[0]) {
                    "call" -> callMethod(parts[1], parts[2], parts.getOrNull(3)?.let { fromJson(it) })
                    "send" -> sendMessage(parts[1], parts.drop(2).joinToString(" ").takeIf { it.isNotEmpty() }?.let { fromJson(it) })
                    "view" -> callMethod(PlatformViewsController.CHANNEL, "create", mapOf("id" to parts[2].toInt(), "viewType" to parts[1], "params" to parts.getOrNull(3)?.let { fromJson(it) }))
                    "reader" -> readerAction(parts[1])
                    "message" -> messageAction(parts[1])
                    "game" -> gameAction(parts[1])
                    "show" -> if (parts.size > 1) showPlatformView(parts[1].toInt()) else { idle(200); println(render(activity.window.decorView, 0)); showDialogs() }
                    "click" -> click(parts[1].toInt(), parts[2])
                    "back" -> back()
                    "widgets" -> {
                        // The sum defaults to "12000" when the command gives none.
                        activity.startActivity(
                            Intent(activity, WidgetsHostActivity::class.java).putExtra(WidgetsHostActivity.SUM, parts.getOrNull(1) ?: "12000")
                        )
                        idle(2000) // the user looks at the views while they load; a tap while loading opens nothing
                    }
                    "wait" -> idle(parts[1].toLong())
                    "push" -> { println("push server -> ${pushServer.push(line.substringAfter(' ').trim())} client(s)"); idle(500) }
                    "signin" -> signIn(line.split(Regex("\\s+"), limit = 3).drop(1))
                    "pay-host" -> openPayHost()
                    "pay-button" -> payButton(fromJson(parts.drop(1).joinToString(" ")) as Map<*, *>)
                    "pay-click" -> { payHost().button.performClick(); idle(3000) { started != null } }
                    "pay-contract" -> payContract(fromJson(parts.drop(1).joinToString(" ")) as Map<*, *>)
                    "web" -> web(parts[1])
                    "close" -> close()
                    "quit" -> break
                    else -> println("unknown command: ${parts[0]}")
                }
            } catch (e: Exception) {
                println("error: $e")
            }
            // idle(0) still makes one pass, so pump sees anything the command just started.
            idle(0)
        }
    }

    /** Clicks the view named [name] in platform view [id], or in the top activity when [id] is 0. */
    private fun click(id: Int, name: String) {
        // Id 0 means the top activity's window; any other id looks up the platform view the engine
        // created with that id.
        val root = if (id == 0) activity.window.decorView else mainActivity.flutterEngine.platformViewsController.getPlatformViewById(id).view
        // The name is looked up among the app package's ids. An unknown name finds no view and
        // prints "no view".
        val view = root.findViewById<View>(root.resources.getIdentifier(name, "id", root.context.packageName))
            ?: return println("no view $name")
        // performClick answers true when a click listener ran.
        println("click $name: " + view.performClick())
        idle(1000)
    }

    /** Prints platform view [id]'s views, once it has had time to load its data. */
    private fun showPlatformView(id: Int) {
        // Waits 1 s first, so the view can load its data before it is printed.
        idle(1000)
        println(render(mainActivity.flutterEngine.platformViewsController.getPlatformViewById(id).view, 0))
    }

    /** Starts the activity the top one asked for with a plain startActivity, as Android would, and makes it the top one. */
    private fun startPlain() {
        // Consumes the next recorded start; the shadow records plain starts here too. pump calls
        // this only after peeking at a start with request code below 0.
        val intent = shadowOf(activity).nextStartedActivityForResult?.intent ?: return
        // The custom tab is left alone here. pump finds it through openedInBrowser instead.
        if (intent.`package` == PayFlowAndroid.BROWSER) return // the custom tab the payment flow opened
        // An implicit intent has no class to build, so it is only printed.
        val component = intent.component ?: return println("android hands to another app: $intent")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(component.className) as Class<out Activity>
        // The new activity is set up, pushed onto the stack and made the top.
        val controller = Robolectric.buildActivity(type, intent).setup()
        stack.addLast(controller)
        activity = controller.get()
        println("android starts ${type.name}")
    }

    /** The top activity's dialog fragments (such as bottom sheets) show in windows of their own. */
    private fun showDialogs() {
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty().filterIsInstance<DialogFragment>()
            .mapNotNull { it.dialog?.window?.decorView }.forEach { println("dialog:\n" + render(it, 1)) }
    }

    /**
     * Presses back and waits 500 s... 500 ms. Only a stack top that has finished is torn down and
     * popped. MainActivity and the pay host are never on the stack, so they stay.
     */
    private fun back() {
        activity.onBackPressed()
        idle(500)
        val top = stack.lastOrNull() ?: return println("back: ${activity.javaClass.simpleName} stays")
        if (!top.get().isFinishing) return println("back: ${activity.javaClass.simpleName} stays")
        top.pause().stop().destroy()
        stack.removeLast()
        // The next activity on the stack becomes the top, or MainActivity once the stack is empty.
        activity = stack.lastOrNull()?.get() ?: mainActivity
        println("back to ${activity.javaClass.name}")
    }

    /**
     * A null reply means no handler and prints "not implemented". An error envelope throws while
     * decoding and is printed as an error. Waits up to 5 s for the answer.
     */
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
        val shadow = shadowOf(mainActivity) // the sign-in screen answers the activity that opened it
        // Peeks rather than takes, so a signin with no login screen open leaves the record
        // unchanged.
        if (shadow.peekNextStartedActivityForResult()?.intent?.action != YandexAuthSdkContract.LOGIN_ACTION) {
            println("no sign-in screen is open")
            return
        }
        val data = Intent()
        // "token" and "error" carry the given text, or "token" and "error" when none is given. Any
        // other step, "cancel" included, sends empty data.
        when (step.getOrNull(0)) {
            "token" -> data.putExtra(YandexAuthSdkContract.EXTRA_TOKEN, step.getOrElse(1) { "token" })
            "error" -> data.putExtra(YandexAuthSdkContract.EXTRA_ERROR, step.getOrElse(1) { "error" })
        }
        // Only "cancel" gives RESULT_CANCELED; every other step, an unknown one included, gives
        // RESULT_OK.
        val resultCode = if (step.getOrNull(0) == "cancel") Activity.RESULT_CANCELED else Activity.RESULT_OK
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, resultCode, data)
        idle(200)
    }

    private fun sendMessage(channel: String, message: Any?) {
        var answered = false
        // A null reply means no handler is registered, and prints "no handler".
        dart.sendFromDart(channel, codecFor(channel).encodeMessage(message)) { reply ->
            answered = true
            println("reply $channel: " + (reply?.let { describe(channel, it) } ?: "no handler"))
        }
        idle(5000) { answered }
    }

    private fun readerAction(action: String) {
        // The reader comes from the GalveVoManager instance. If either is missing, the command
        // only prints.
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
        // Prints a cart error if there is one, otherwise the cart's offer ids and price when a
        // cart exists.
        reader.cartError?.let { println("reader cart: $it") } ?: reader.cart?.let { c -> println("reader cart: ${c.offers.map { it.offerId }} ${c.price}") }
    }

    private fun messageAction(action: String) {
        // The command works only while a message is on screen.
        val messages = com.galvevo.sdk.GalveVoManager.getInstance()?.inAppMessages?.takeIf { it.message != null }
            ?: return println("no in-app message is shown")
        // Every action other than close counts as a tap on the widget of that name.
        if (action == "close") messages.close() else messages.widget(action, mapOf())
        idle(200)
    }

    private fun gameAction(action: String) {
        // Only "finish" finishes the game; any other action closes it.
        val games = com.galvevo.sdk.GalveVoManager.getInstance()?.games?.takeIf { it.openGame != null } ?: return println("no game is open")
        if (action == "finish") games.finish() else games.close()
        idle(200)
    }

    /**
     * error() throws, and the loop prints the failure.
     */
    private fun payHost(): PayHostActivity = payHost ?: error("no pay host: use pay-host first")

    private fun openPayHost() {
        // Built on its own rather than started from MainActivity, so it is never on the stack. It
        // becomes the top activity.
        val host = Robolectric.buildActivity(PayHostActivity::class.java).setup().get()
        payHost = host
        activity = host
        println("android starts PayHostActivity")
    }

    /** A session for the plugin's arguments: merchantId, merchantName, merchantUrl, isSandbox. */
    private fun session(args: Map<*, *>) = YPay.getYandexPaymentSession(activity, YPayConfig(
        MerchantData(MerchantId(args["merchantId"] as String), MerchantName(args["merchantName"] as String), MerchantUrl(args["merchantUrl"] as String)),
        if (args["isSandbox"] == true) YPayApiEnvironment.SANDBOX else YPayApiEnvironment.PROD,
    ))

    /**
     * Merchant fields must be present as strings. isSandbox selects SANDBOX only when it is
     * exactly true; otherwise, absent included, PROD is used.
     */
    private fun payButton(args: Map<*, *>) {
        val host = payHost()
        val session = session(args)
        // Binds the button with card and split payment methods.
        session.bindTo(host.button, SessionListenerArgs(listOf(PaymentMethodType.CARD, PaymentMethodType.SPLIT)))
        // The click launches the contract through the host's button launcher with this session and
        // the JSON's paymentUrl.
        host.button.setOnClickListener(host.buttonLauncher, object : YPayButton.OnClickListener {
            override fun onClick(yPayButtonLauncher: YPayButtonLauncher) =
                yPayButtonLauncher.launch(YPayContractParams(session, PaymentData.PaymentUrlFlowData(args["paymentUrl"] as String)))
        })
        // Waits 1 s for the button to update and then prints its view tree.
        idle(1000)
        println(render(host.button, 0))
    }

    private fun payContract(args: Map<*, *>) {
        // Waits up to 3 s for pump to see the payment page open.
        payHost().launcher.launch(YPayContractParams(session(args), PaymentData.PaymentUrlFlowData(args["paymentUrl"] as String)))
        idle(3000) { tab != null }
    }

    private fun web(step: String) {
        val flow = started ?: error("no payment is running")
        // tab is cleared before coming back, so pump can record a new page the activity opens
        // afterwards.
        val page = tab ?: error("no payment page is open")
        tab = null
        // For success, failure or cancel, the backend gives the return link that the page sends
        // the user back by. "back" returns with no link.
        val link = if (step == "back") null else backend.finishPayment(page.toString(), step).also { println("payment page sends the user back by $it") }
        PayFlowAndroid.comeBack(flow, link)
        // Waits until pump has delivered the result and cleared started; without a link, it waits
        // up to 5 s.
        idle(if (link == null) 5000 else 3000) { started == null }
    }

    private fun close() {
        val flow = started ?: error("no payment is running")
        // While the page is open in the browser, the activity is stopped, so it is brought back
        // first and the close button is clicked on a resumed screen.
        if (tab != null) {
            tab = null
            PayFlowAndroid.comeBack(flow, null)
        }
        // The payment screen must have a view with id ypayClose.
        flow.activity.findViewById<View>(com.yandex.pay.R.id.ypayClose)!!.performClick()
        idle(3000) { started == null }
    }

    /** Android's part: starts what a caller asked for, lets the browser open its tab, hands results back. */
    private fun pump() {
        // the sign-in screen waits for the user's signin step; a request for a result is the payment flow's
        val next = shadowOf(activity).peekNextStartedActivityForResult()
        // Each step needs no payment running, a recorded start, and a start that is not the login
        // screen, which waits for the signin command. A request code below 0 is a plain start, and
        // one of 0 or more is a request for a result.
        if (started == null && next != null && next.intent.action != YandexAuthSdkContract.LOGIN_ACTION && next.requestCode < 0) startPlain()
        // next was peeked before startPlain could run, so after a plain start its request code is
        // still below 0 and this branch is skipped.
        if (started == null && next != null && next.intent.action != YandexAuthSdkContract.LOGIN_ACTION && next.requestCode >= 0) {
            PayFlowAndroid.startRequested(activity)?.let {
                started = it
                activity = it.activity
                println("android starts ${it.activity.javaClass.simpleName}")
            }
        }
        // The rest runs only while a payment activity is running.
        val flow = started ?: return
        // The first time the running activity opens a link in the browser, the link is recorded
        // and the activity goes to the background.
        if (tab == null && !flow.activity.isFinishing) PayFlowAndroid.openedInBrowser(flow)?.let {
            tab = it
            PayFlowAndroid.leaveForBrowser(flow)
            println("browser ${PayFlowAndroid.BROWSER} opens a custom tab: $it")
        }
        // Once the activity has finished, its result is delivered, the flow state is cleared and
        // the caller becomes the top activity again.
        if (PayFlowAndroid.deliverResult(flow)) {
            started = null
            tab = null
            activity = flow.caller
            println("android returns the result of ${flow.activity.javaClass.simpleName} to ${flow.caller.javaClass.simpleName}")
            // Idling lets the caller's result callback run before the pay host's text is read.
            shadowOf(Looper.getMainLooper()).idle()
            (flow.caller as? PayHostActivity)?.let { println("pay host shows: ${it.resultView.text}") }
        }
    }

    /** Runs the main looper until [done] or [millis] pass, so background work can post back. */
    private fun idle(millis: Long, done: () -> Boolean = { false }) {
        // Because this is a do-while loop, millis 0 still makes one pass. On timeout the loop ends
        // without any message.
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            pump()
            // One more idle runs the work posted by the step that met done, before returning.
            if (done()) {
                shadowOf(Looper.getMainLooper()).idle()
                return
            }
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    /**
     * Copies the remaining bytes through a duplicate, so the original buffer's position is not
     * moved. Each decode attempt gets a fresh direct buffer, because decoding moves the position.
     */
    private fun describe(channel: String, message: ByteBuffer?): String {
        if (message == null) return "null"
        val bytes = ByteArray(message.remaining()).also { message.duplicate().get(it) }
        fun copy() = ByteBuffer.allocateDirect(bytes.size).put(bytes).also { it.rewind() }
        // Method-channel messages are tried as a method call, then as an envelope, then with the
        // message codec. Bytes that nothing decodes print as their count.
        if (!channel.startsWith("dev.flutter.pigeon.")) {
            try { return methodCodec.decodeMethodCall(copy()).let { "${it.method} ${show(it.arguments)}" } } catch (_: RuntimeException) {}
            try { return "envelope " + show(methodCodec.decodeEnvelope(copy())) } catch (_: RuntimeException) {}
        }
        return try { show(codecFor(channel).decodeMessage(copy())) } catch (_: RuntimeException) { "<${bytes.size} bytes>" }
    }

    /**
     * Strings are quoted and collections recurse. For example, a map from "a" to a list of 1 and
     * "x" prints as {"a": [1, "x"]}.
     */
    private fun show(value: Any?): String = when (value) {
        null -> "null"
        is String -> "\"$value\""
        is List<*> -> value.joinToString(", ", "[", "]") { show(it) }
        is Map<*, *> -> value.entries.joinToString(", ", "{", "}") { "${show(it.key)}: ${show(it.value)}" }
        is ByteArray -> "<${value.size} bytes>"
        else -> value.toString()
    }

    /**
     * Views that are not VISIBLE are left out, together with their children. Each depth level adds
     * two spaces of indent, an id is shown only when positive, and only non-empty text is quoted.
     * A TextView at depth 2 with id 5 and text "ok" prints as `    TextView #5 "ok"`.
     */
    private fun render(view: View, depth: Int): String {
        if (view.visibility != View.VISIBLE) return ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val self = "  ".repeat(depth) + view.javaClass.simpleName + (if (view.id > 0) " #${view.id}" else "") + text
        val children = (view as? ViewGroup)?.let { g -> (0 until g.childCount).map { render(g.getChildAt(it), depth + 1) }.filter { it.isNotEmpty() } }
        return (listOf(self) + children.orEmpty()).joinToString("\n")
    }

    /**
     * Text starting with "[" or "{" parses as an array or an object. Anything else is wrapped in
     * brackets so a lone value parses: "42" gives 42, and "true" gives true.
     */
    private fun fromJson(text: String): Any? = convert(if (text.startsWith("[")) JSONArray(text) else if (text.startsWith("{")) JSONObject(text) else JSONArray("[$text]").get(0))

    /**
     * JSON null becomes Kotlin null, objects become maps in the parser's key order, arrays become
     * lists, and numbers, strings and booleans stay as the parser returns them.
     */
    private fun convert(value: Any?): Any? = when (value) {
        JSONObject.NULL, null -> null
        is JSONObject -> value.keys().asSequence().associateWith { convert(value.get(it)) }
        is JSONArray -> (0 until value.length()).map { convert(value.get(it)) }
        else -> value
    }
}
