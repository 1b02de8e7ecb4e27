package unnamed

import android.os.Build
import android.os.Looper
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.StandardMethodCodec
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.alsalin.client.android.MainActivity

@RunWith(RobolectricTestRunner::class)
class GalvevoPluginTest {
    private lateinit var dart: DartExecutor
    private val toDart = mutableListOf<Pair<String, Any?>>()

    @Before
    fun start() {
        dart = Robolectric.buildActivity(MainActivity::class.java).setup().get().flutterEngine.dartExecutor
        dart.setDartSide { channel, message, reply ->
            toDart += channel.removePrefix(PIGEON) to GalvevoPigeonCodec.decodeMessage(message)
            reply?.reply(GalvevoPigeonCodec.encodeMessage(listOf<Any?>()))
        }
    }

    private fun send(api: String, vararg args: Any?): Any? {
        var answer: Any? = "no reply"
        dart.sendFromDart(PIGEON + api, GalvevoPigeonCodec.encodeMessage(args.toList())) { answer = GalvevoPigeonCodec.decodeMessage(it) }
        shadowOf(Looper.getMainLooper()).idle()
        return answer
    }

    @Test
    fun platformVersion() {
        var answer: Any? = null
        val codec = StandardMethodCodec.INSTANCE
        dart.sendFromDart("galvevo_plugin", codec.encodeMethodCall(MethodCall("getPlatformVersion", null))) { answer = codec.decodeEnvelope(it) }
        assertEquals("Android ${Build.VERSION.RELEASE}", answer)
    }

    @Test
    fun sdkInstanceAndAppearance() {
        assertEquals(listOf(null), send("GalveVoPluginHostApi.createSDKInstance", "key", "default", false, null, "en", "US", null))
        assertEquals(listOf(true), send("AppearanceManagerHostApi.getTimerGradientEnable"))
        assertEquals(listOf(null), send("AppearanceManagerHostApi.setTimerGradientEnable", false))
        assertEquals(listOf(false), send("AppearanceManagerHostApi.getTimerGradientEnable"))
    }

    companion object {
        const val PIGEON = "dev.flutter.pigeon.galvevo_plugin."
    }
}
