/*
 * Drives MainActivity's push, websocket and sign-in method channels the way Dart does, with a
 * PushServer on a local socket as the far end. call() sends an encoded method call and waits on
 * the main looper for the reply; error envelopes come back as "error CODE" strings, so refusals
 * can be asserted like values. Everything the native side sends to Dart is caught by the handler
 * set in init and recorded as "method arguments" text, which the tests compare word for word.
 * JUnit builds a fresh instance for each test, so each gets its own activity, server and record;
 * the server is shut down after every test.
 */
package ru.alsalin.client.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.yandex.authsdk.YandexAuthSdkContract
import io.flutter.plugin.common.FlutterException
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.StandardMethodCodec
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pushserver.PushServer

@RunWith(RobolectricTestRunner::class)
class HostChannelsTest {
    /**
     * The activity is built and set up when the instance is created, before init installs the
     * Dart-side handler.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val codec = StandardMethodCodec.INSTANCE
    /**
     * The server starts when the instance is created; connect() passes its url in socket_info.
     */
    private val server = PushServer().start()
    /** What the native side sent to Dart: "method arguments". */
    private val toDart = mutableListOf<String>()

    init {
        // Each message to Dart is decoded as a method call and recorded. The reply argument is
        // ignored, so the native side gets no answer.
        activity.flutterEngine.dartExecutor.setDartSide { _, message, _ ->
            codec.decodeMethodCall(message).let { toDart.add("${it.method} ${it.arguments}") }
        }
    }

    @After
    fun stopServer() = server.shutdown()

    /** Lets the socket's threads post back to the UI thread until [done] or 5 s. */
    private fun await(done: () -> Boolean) {
        // Each pass idles the main looper and then checks done, sleeping 20 ms between passes. On
        // timeout it returns without failing, and the caller's assertions see the state as it
        // stands at 5 s.
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** Calls [method] on [channel] as the Dart side does; the reply's value, or "error CODE". */
    private fun call(channel: String, method: String, args: Any?): Any? {
        // "no reply" marks a call that has not been answered yet, kept apart from a reply whose
        // value is null. await stops only once the callback has replaced it.
        var answer: Any? = "no reply"
        activity.flutterEngine.dartExecutor.sendFromDart(channel, codec.encodeMethodCall(MethodCall(method, args))) { reply ->
            answer = try { codec.decodeEnvelope(reply!!) } catch (e: FlutterException) { "error ${e.code}" }
        }
        await { answer != "no reply" }
        return answer
    }

    /**
     * The default retry of 300 s is far beyond any wait here. The resend test passes 1, so the
     * retry falls inside await's 5 s.
     */
    private fun connect(retrySeconds: Int = 300) = call(
        MainActivity.PUSH_CHANNEL, "socket_info",
        mapOf("socket_url" to server.url(), "encrypted_device_uuid" to "enc-1", "retry_send_push_time" to retrySeconds),
    )

    /**
     * The server records what it receives as JSON text in this key order: header first, then data.
     * The tests compare that text verbatim.
     */
    private fun send(type: String) =
        call(MainActivity.WEBSOCKET_CHANNEL, "send_websocket_message", mapOf("header" to mapOf("type" to type), "data" to mapOf("n" to 1)))

    @Test
    fun deviceUuidIsStoredInFlutterSharedPreferences() {
        val args = mapOf("deviceUUID" to "dev-1", "version" to "2.50.1")
        // Keys are stored with the "flutter." prefix in the "FlutterSharedPreferences" file, which
        // is where the shared_preferences plugin looks, so Dart can read them.
        assertEquals("success", call(MainActivity.PUSH_CHANNEL, "device_uuid", args))
        val prefs = activity.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
        assertEquals("dev-1", prefs.getString("flutter.deviceUUID_FOR_PUSH", null))
        assertEquals("2.50.1", prefs.getString("flutter.version_FOR_PUSH", null))
    }

    @Test
    fun deviceUuidWithMissingArgumentsIsRefused() {
        // Null arguments give BAD_ARGS. A missing version, or a blank uuid such as " ", gives
        // INVALID_DEVICE_DATA. The last check shows that no refused call stored anything.
        assertEquals("error BAD_ARGS", call(MainActivity.PUSH_CHANNEL, "device_uuid", null))
        assertEquals("error INVALID_DEVICE_DATA", call(MainActivity.PUSH_CHANNEL, "device_uuid", mapOf("deviceUUID" to "dev-1")))
        assertEquals("error INVALID_DEVICE_DATA", call(MainActivity.PUSH_CHANNEL, "device_uuid", mapOf("deviceUUID" to " ", "version" to "1")))
        val prefs = activity.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
        assertEquals(null, prefs.getString("flutter.deviceUUID_FOR_PUSH", null))
    }

    @Test
    fun socketInfoConnectsToThePushServer() {
        assertEquals(true, connect())
        // connect() answers true, and the native side has also told Dart "socket_status
        // connected".
        assertTrue(toDart.contains("socket_status connected"))
    }

    @Test
    fun sentMessageReachesTheServerAndItsAnswerComesBack() {
        connect()
        assertEquals(true, send("ping"))
        // The server's answer reaches Dart on a socket thread, so the test waits for it. A ping is
        // answered with an ack whose data names the type.
        await { toDart.any { it.startsWith("socket_status message:") } }
        assertEquals(listOf("""{"header":{"type":"ping"},"data":{"n":1}}"""), server.received)
        assertTrue(toDart.contains("""socket_status message: {"header":{"type":"ack"},"data":{"type":"ping"}}"""))
    }

    @Test
    fun messageSentBeforeConnectingIsAnsweredFalseAndResentByTheRetry() {
        // Before socket_info there is no socket, so the send answers false. The message is resent
        // only after connecting with a 1 s retry, and exactly one copy must reach the server.
        assertEquals(false, send("early"))
        assertEquals(true, connect(retrySeconds = 1))
        await { server.received.isNotEmpty() }
        assertEquals(listOf("""{"header":{"type":"early"},"data":{"n":1}}"""), server.received)
    }

    /** The user finishes the sign-in screen that YANDEX_TRY_AUTH opened. */
    private fun signIn(resultCode: Int, data: Intent): List<String> {
        // YANDEX_TRY_AUTH answers null and opens the login screen for a result. The next line
        // takes that request from the shadow's record, and receiveResult hands back the chosen
        // result as Android would. The returned list is the same instance as toDart.
        assertEquals(null, call(MainActivity.AUTH_CHANNEL, "YANDEX_TRY_AUTH", null))
        val login = shadowOf(activity).nextStartedActivityForResult
        assertEquals(YandexAuthSdkContract.LOGIN_ACTION, login.intent.action)
        shadowOf(activity).receiveResult(login.intent, resultCode, data)
        return toDart
    }

    @Test
    fun signInHandsTheTokenToDart() {
        val toDart = signIn(Activity.RESULT_OK, Intent().putExtra(YandexAuthSdkContract.EXTRA_TOKEN, "tok-1"))
        // A successful sign-in sends Dart a map with the status and the token. YANDEX_CLEAR_DATA
        // then answers null.
        assertEquals(listOf("YANDEX_AUTH_RESULT {status=success, token=tok-1}"), toDart)
        assertEquals(null, call(MainActivity.AUTH_CHANNEL, "YANDEX_CLEAR_DATA", null))
    }

    @Test
    fun cancelledSignInIsReportedAsCancelled() {
        // A cancelled sign-in sends only the status, with no token.
        assertEquals(listOf("YANDEX_AUTH_RESULT {status=cancelled}"), signIn(Activity.RESULT_CANCELED, Intent()))
    }
}
