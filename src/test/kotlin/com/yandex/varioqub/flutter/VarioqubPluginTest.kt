/*
 * Tests the plugin end to end by acting as the Dart side of its pigeon channels, against the
 * engine of a real MainActivity under Robolectric. Each test starts a ConfigServer that serves a
 * JSON file and sets the "varioqub.url" system property to its address before the activity is
 * built. Calls are encoded pigeon messages. Replies decode to lists: one element on success, and
 * three, with the error code first, on failure.
 */
package com.yandex.varioqub.flutter

import android.os.Looper
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.StandardMessageCodec
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.alsalin.client.android.MainActivity
import standin.ConfigServer

@RunWith(RobolectricTestRunner::class)
class VarioqubPluginTest {
    private lateinit var server: ConfigServer
    private lateinit var dart: DartExecutor

    @Before
    fun start() {
        server = ConfigServer("stubs/varioqub/config.json")
        System.setProperty("varioqub.url", server.url())
        dart = Robolectric.buildActivity(MainActivity::class.java).setup().get().flutterEngine.dartExecutor
    }

    @After
    fun stop() = server.stop()

    /**
     * Encodes the arguments as a list and sends them on
     * "dev.flutter.pigeon.VarioqubPigeon.<method>". It then idles the main looper every 10 ms, for
     * up to 5 s, until the reply callback fills reply. If no reply arrives in time, reply!! throws
     * and the test fails.
     */
    private fun send(method: String, vararg args: Any?): List<*> {
        var reply: List<*>? = null
        val codec = StandardMessageCodec.INSTANCE
        dart.sendFromDart("dev.flutter.pigeon.VarioqubPigeon.$method", codec.encodeMessage(args.toList())) {
            reply = codec.decodeMessage(it) as List<*>
        }
        // The reply is posted to the main looper, and that work runs only when the loop idles it,
        // so waiting alone would never see it.
        val end = System.currentTimeMillis() + 5000
        while (reply == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return reply!!
    }

    @Test
    fun fetchedValuesAreReadAfterActivationAndDefaultsFillMissingKeys() {
        send("init", "alsalin-app")
        send("setDefaults", mapOf("welcome_text" to "default", "theme" to "light"))
        assertEquals(listOf("default"), send("getString", "welcome_text"))
        // On success, fetchConfig answers a one-element list that holds its void result, which is
        // null.
        assertEquals(listOf(null), send("fetchConfig"))
        assertEquals("fetched values wait for activation", listOf("default"), send("getString", "welcome_text"))
        send("activateConfig")
        assertEquals(listOf("Hello from the config server"), send("getString", "welcome_text"))
        // "theme" still reads the setDefaults value after activation, as the test's name says
        // happens for keys that the fetch does not fill.
        assertEquals(listOf("light"), send("getString", "theme"))
        // A key that is neither fetched nor given a default reads as null.
        assertEquals(listOf(null), send("getString", "unknown"))
    }

    @Test
    fun fetchErrorIsReportedToDart() {
        send("init", "alsalin-app")
        // With the server gone, the fetch fails, and the error comes back as [code, message,
        // details].
        server.stop()
        val reply = send("fetchConfig")
        assertEquals(3, reply.size)
        assertEquals("FETCH_ERROR", reply[0])
    }
}
