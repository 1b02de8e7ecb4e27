package ru.alsalin.client.android

import android.content.Context
import io.flutter.plugin.common.FlutterException
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.StandardMethodCodec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HostChannelsTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val codec = StandardMethodCodec.INSTANCE

    /** Calls [method] on [channel] as the Dart side does; the reply's value, or "error CODE". */
    private fun call(channel: String, method: String, args: Any?): Any? {
        var answer: Any? = "no reply"
        activity.flutterEngine.dartExecutor.sendFromDart(channel, codec.encodeMethodCall(MethodCall(method, args))) { reply ->
            answer = try { codec.decodeEnvelope(reply!!) } catch (e: FlutterException) { "error ${e.code}" }
        }
        return answer
    }

    @Test
    fun deviceUuidIsStoredInFlutterSharedPreferences() {
        val args = mapOf("deviceUUID" to "dev-1", "version" to "2.50.1")
        assertEquals("success", call(MainActivity.PUSH_CHANNEL, "device_uuid", args))
        val prefs = activity.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
        assertEquals("dev-1", prefs.getString("flutter.deviceUUID_FOR_PUSH", null))
        assertEquals("2.50.1", prefs.getString("flutter.version_FOR_PUSH", null))
    }

    @Test
    fun deviceUuidWithMissingArgumentsIsRefused() {
        assertEquals("error BAD_ARGS", call(MainActivity.PUSH_CHANNEL, "device_uuid", null))
        assertEquals("error INVALID_DEVICE_DATA", call(MainActivity.PUSH_CHANNEL, "device_uuid", mapOf("deviceUUID" to "dev-1")))
        assertEquals("error INVALID_DEVICE_DATA", call(MainActivity.PUSH_CHANNEL, "device_uuid", mapOf("deviceUUID" to " ", "version" to "1")))
        val prefs = activity.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
        assertEquals(null, prefs.getString("flutter.deviceUUID_FOR_PUSH", null))
    }
}
